/*
 * Shows the user's greetings in a paged list of 20 per page. Tapping an entry opens the video,
 * audio or card player that matches its contentType. The list is reloaded from page 1 each time
 * the screen resumes. Scrolling to the end requests the next page through the adapter's load-more
 * hook. pageNum is shared state between onResume, the load-more listener and the response handler,
 * which advances it.
 */
package com.sc.givegiftapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.adapter.CardStatusAdapter;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityCardStatusListBinding;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.GreetBean;
import com.sc.givegiftapp.net.bean.PageListVO;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CardStatusListActivity extends BaseActivity {

    ActivityCardStatusListBinding binding;

    private CardStatusAdapter mAdapter;
    /**
     * The next page to request. It is reset to 1 in onResume and advanced only after a successful
     * response that still leaves items on the server.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_status_list);
        // init must come before initEvent, because initEvent registers the load-more listener on
        // the adapter that initRecyclerView creates.
        init();
        initEvent();
    }

    private void init() {
        initBar();
        immersionBar.fitsSystemWindows(true)  //解决状态栏和布局重叠问题
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.bg_gray)
                .keyboardEnable(true)
                .init();
        initRecyclerView();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on first display and on each return to the screen, from the first page again.
        pageNum = 1;
        getList();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new CardStatusAdapter(new ArrayList<>());
        mAdapter.openLoadAnimation();
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // contentType is a string code: "1" video, "2" audio, "3" card. Any other value,
                // or a null one, does nothing or fails in the switch.
                String contentType = (mAdapter.getData().get(position)).getContentType();
                switch (contentType){
                    case "1":
                        Intent videoIntent = new Intent(mConetxt,PlayVideoActivity.class);
                        videoIntent.putExtra("bean",mAdapter.getData().get(position));
                        startActivity(videoIntent);
                        break;
                    case "2":
                        Intent audioIntent = new Intent(mConetxt,PlayAudioActivity.class);
                        audioIntent.putExtra("bean",mAdapter.getData().get(position));
                        startActivity(audioIntent);
                        break;
                    case "3":
                        Intent cardIntent = new Intent(mConetxt,PlayCardActivity.class);
                        cardIntent.putExtra("bean",mAdapter.getData().get(position));
                        startActivity(cardIntent);
                        break;
                }
            }
        });
    }

    private void initEvent(){
        binding.llBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
        // Load-more calls getList with the current pageNum, which the last successful response has
        // already advanced.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getList();
            }
        },binding.recyclerView);
    }

    private void getList(){
        ApiSubscribe apiSubscribe = new ApiSubscribe(CardStatusListActivity.this);
        Map<String,String> params = new HashMap<>();
        params.put("pageNum",""+pageNum);
        params.put("pageSize","20");

        apiSubscribe.greetList(CardStatusListActivity.this, params,  SharedPreferencesUtil.getData("token", "").toString(),new ResponseListener<PageListVO<GreetBean>>() {
            @Override
            public void onNetFault(String msg, int code) {
                Log.v("zzz","onNetFault" + msg);
                Toast.makeText(mConetxt,msg,Toast.LENGTH_SHORT).show();
                // The page number is not advanced on failure, so the adapter's retry requests the
                // same page again.
                mAdapter.loadMoreFail();
            }

            @Override
            public void onDataFault(String msg, int code) {
                Log.v("zzz","onNetFault" + msg);
                Toast.makeText(mConetxt,msg,Toast.LENGTH_SHORT).show();
                mAdapter.loadMoreFail();
            }

            @Override
            public void onDataSuccess(PageListVO<GreetBean> pageListVO, String msg) {
                // Page 1 replaces the list, covering the reset in onResume. Later pages are
                // appended.
                if(pageNum == 1){
                    mAdapter.setNewData(pageListVO.getList());
                    mAdapter.notifyDataSetChanged();
                }else {
                    mAdapter.addData(pageListVO.getList());
                }
                // Example: total 45. Page 1 leaves 20 items, so pageNum becomes 2. Page 2 leaves
                // 40, so pageNum becomes 3. Page 3 leaves 45, which is not less than the total, so
                // loading ends.
                if(pageListVO.getTotal() > mAdapter.getData().size()){
                    pageNum++;
                    mAdapter.loadMoreComplete();
                    mAdapter.setEnableLoadMore(true);
                }else {
                    mAdapter.loadMoreEnd(false);
                }
            }
        });
    }
}
