/*
 * Shows one goods item and lets the user buy it, add it to the cart, or ask someone to give it as
 * a gift. onCreate reads the goods code, greeting and mode from the intent, then sizes the layout
 * and shows the controls for that mode. getDetail then fills the page and the spec tabs from the
 * server. mBean and mValBean are shared by the click handlers, which send them to WaitPayActivity,
 * the add-to-cart call or the gift request. Each handler does nothing while mBean is still null.
 */
package com.sc.givegiftapp.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityGoodDetailBinding;
import com.sc.givegiftapp.dialog.TipDialog;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.GoodBean;
import com.sc.givegiftapp.net.bean.GreetBean;
import com.sc.givegiftapp.net.bean.ValBean;
import com.sc.givegiftapp.net.common.BaseUrlConfig;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.util.DisplayUtils;
import com.sc.givegiftapp.util.FJsonUtils;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//商品详情
public class GoodDetailActivity extends BaseActivity {
    ActivityGoodDetailBinding binding;

    /**
     * Goods code from the "id" extra, sent as "gcode" when the detail is requested.
     */
    private String mId;
    /**
     * Greeting passed in by the caller; it is forwarded to the pay and share screens, and its
     * greet code is sent with the gift request.
     */
    private GreetBean mGreetBean;
    /**
     * Stays null until getDetail succeeds.
     */
    private GoodBean mBean;
    /**
     * The spec whose tab is selected. When it is null, the price typed in etPrice is sent instead
     * and no "scode" is sent.
     */
    private ValBean mValBean;

    /**
     * With the default 0, both pay buttons do nothing when tapped.
     */
    private int type;//0正常模式，1 购买，2，分享模式

    private int goodType;//商品类型 1普通商品 2礼品
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_good_detail);

        // Any missing int extra below falls back to 0, which means normal mode and no goods type.
        mId = getIntent().getStringExtra("id");
        mGreetBean = (GreetBean) getIntent().getSerializableExtra("bean");
        type = getIntent().getIntExtra("type",0);
        goodType = getIntent().getIntExtra("goodType",0);
        // Runs before getDetail, so the image and content sizes are fixed before any data arrives.
        initMargin();
        // In share mode the pay button sends a gift request instead of buying, so the cart
        // controls are hidden.
        if(type == 2){
            binding.btnAdd.setVisibility(View.GONE);
            binding.imgCart.setVisibility(View.GONE);
            binding.btnPay.setText("让TA送我");
        }
        // Gift goods use a second bottom bar (llBottom1, btnPay1, btnAdd1, imgCart1), and its
        // handlers mirror those of the first bar.
        if(goodType == 2){
            binding.tvExplain.setVisibility(View.VISIBLE);
            binding.tvExplain.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
            binding.tvTip.setVisibility(View.VISIBLE);
            binding.imgCart.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.GONE);

            binding.imgCart1.setVisibility(View.VISIBLE);
            binding.llBottom1.setVisibility(View.VISIBLE);
        }
        getDetail();
        initEvent();
    }

    private void initMargin() {
        int width = DisplayUtils.getScreenWidth(mConetxt);
        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams) binding.imgGood.getLayoutParams(); //得到图片的LayoutParams对象
        // The image is 9/20 of the screen width, with integer division done first; for example,
        // 1080 px gives 1080/20*9 = 486 px square, and 1079 px gives 53*9 = 477 px.
        lp.width = width / 20 * 9;
        lp.height = lp.width;
        // Pulls the image up so only 50dp of it stays below the view above; at density 3 with a
        // 486 px image the margin is -(486-150) = -336.
        lp.topMargin = -(lp.width - DisplayUtils.dp2px(mConetxt,50));
        binding.imgGood.setLayoutParams(lp); //将设置设置为曾经获得的（这样就不会更改原来属性了）LayoutParams对象
        FrameLayout.LayoutParams lp1=(FrameLayout.LayoutParams) binding.llContent.getLayoutParams(); //得到内容区域的LayoutParams对象
        // The content block and the tabs below both start 10dp right of the image; with 486 px at
        // density 3 that is 516 px.
        lp1.leftMargin = lp.width + DisplayUtils.dp2px(mConetxt,10);
        binding.llContent.setLayoutParams(lp1); //将设置设置为曾经获得的（这样就不会更改原来属性了）LayoutParams对象
        LinearLayout.LayoutParams lp2=(LinearLayout.LayoutParams) binding.tablayout.getLayoutParams(); //得到tablayout的LayoutParams对象
        lp2.leftMargin = lp.width + DisplayUtils.dp2px(mConetxt,10);
        binding.tablayout.setLayoutParams(lp2); //将设置设置为曾经获得的（这样就不会更改原来属性了）LayoutParams对象
    }

    private void initEvent(){
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shown for goods with gtype "2", where the price can be typed.
                if (TextUtils.isEmpty(binding.etPrice.getText().toString())){
                    Toast.makeText(mConetxt,"请输入价格",Toast.LENGTH_SHORT).show();
                }else {
                    // A text that is no number, such as a lone ".", is asked for again.
                    float price;
                    try {
                        price = Float.parseFloat(binding.etPrice.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(mConetxt,"请输入价格",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Prices under 200 only bring up a tip dialog, and the selected spec stays as
                    // it was.
                    if (price < 200) {
                        TipDialog fragment = new TipDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "自定义价格" + '\n' + "不能低于200元哦");
                        fragment.setArguments(bundle);
                        fragment.show(getFragmentManager(), "tipDialog1");
                    } else {
                        // An accepted price clears the spec, so later cart and gift requests send
                        // the typed price.
                        mValBean = null;
                    }
                }
            }
        });

        binding.btnPay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same handler as btnPay below. Any change here must be copied there. Nothing is
                // bought before the detail has loaded.
                if(type == 1 && mBean != null){
                    Intent intent = new Intent(mConetxt, WaitPayActivity.class);
                    List<GoodBean> mList = new ArrayList<>();
                    mList.add(mBean);
                    if(mValBean != null) {
                        intent.putExtra("valBean",mValBean);
                    }
                    if(mGreetBean != null) {
                        intent.putExtra("greetBean",mGreetBean);
                    }
                    // The price is the text in etPrice, filled from the selected spec or typed by
                    // the user.
                    intent.putExtra("price",binding.etPrice.getText().toString());
                    intent.putExtra("flag",1);
                    // WaitPayActivity gets the goods as a one-item JSON list, with flag 1.
                    intent.putExtra("data", FJsonUtils.toJson(mList));
                    intent.putExtra("type", type);
                    intent.putExtra("goodType", goodType);
                    startActivity(intent);
                }else if(type == 2){
                    requestGiftGoods();
                }
            }
        });
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type == 1 && mBean != null){
                    Intent intent = new Intent(mConetxt, WaitPayActivity.class);
                    List<GoodBean> mList = new ArrayList<>();
                    mList.add(mBean);
                    if(mValBean != null) {
                        intent.putExtra("valBean",mValBean);
                    }
                    if(mGreetBean != null) {
                        intent.putExtra("greetBean",mGreetBean);
                    }
                    intent.putExtra("price",binding.etPrice.getText().toString());
                    intent.putExtra("flag",1);
                    intent.putExtra("data", FJsonUtils.toJson(mList));
                    intent.putExtra("type", type);
                    intent.putExtra("goodType", goodType);
                    startActivity(intent);
                }else if(type == 2){
                    requestGiftGoods();
                }
            }
        });
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCart();
            }
        });
        binding.btnAdd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCart();
            }
        });
        binding.imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An "index" of 1 makes HomeActivity select the cart tab when it resumes.
                Intent intent = new Intent(mConetxt,HomeActivity.class);
                intent.putExtra("index",1);
                startActivity(intent);
            }
        });
        binding.imgCart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mConetxt,HomeActivity.class);
                intent.putExtra("index",1);
                startActivity(intent);
            }
        });
        binding.flTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mConetxt,WebUrlActivity.class);
                // The tip area and tvExplain open the same page in WebUrlActivity.
                intent.putExtra("url","http://giftshop.example/cms/text2.html?id=CD30D8764AB0457082CBFA45A5DFE27C");
                startActivity(intent);
            }
        });
        binding.tvExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mConetxt,WebUrlActivity.class);
                intent.putExtra("url","http://giftshop.example/cms/text2.html?id=CD30D8764AB0457082CBFA45A5DFE27C");
                startActivity(intent);
            }
        });
    }

    //商城据页商品详情
    private void getDetail() {
        ApiSubscribe subscribe = new ApiSubscribe(this);
        Map<String,String> map = new HashMap<>();
        map.put("gcode",mId);
        map.put("shopUrl","");
        Log.i("TAG", FJsonUtils.toJson(map));
        // On either network or data failure the server message is shown as a toast, and mBean
        // stays null.
        subscribe.getGoodDetail(this, map, new ResponseListener<GoodBean>() {
            @Override
            public void onNetFault(String msg, int code) {
                Log.v("zzz", "onNetFault" + msg);
                Toast.makeText(mConetxt, msg, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onDataFault(String msg, int code) {
                Log.v("zzz", "onNetFault" + msg);
                Toast.makeText(mConetxt, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(GoodBean data, String msg) {
                Log.i("TAG", "---" + FJsonUtils.toJson(data));
                // Stored first, so the buttons work as soon as the detail has arrived.
                mBean = data;
                if(data.getScEcomGoodsValList() != null) {
                    // One tab per spec is added in list order, so a tab position is also the index
                    // of its spec in the list.
                    for(ValBean bean:data.getScEcomGoodsValList()){
                        binding.tablayout.addTab(binding.tablayout.newTab().setText(bean.getvName()));
                    }
                }
                // The server returns a relative image path, which is joined to the image base URL.
                Glide.with(mConetxt).load(BaseUrlConfig.BASE_URL_IMG + data.getGimg()).into(binding.imgGood);
                binding.tvBrand.setText(data.getBrandName());
                binding.tvName.setText(data.getGname());
                binding.tvContent.setText(Html.fromHtml(data.getGmsg()));
                binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Selecting a tab fills the price and the spec from the same list entry.
                        binding.etPrice.setText(data.getScEcomGoodsValList().get(tab.getPosition()).getsPrice());
                        mValBean = data.getScEcomGoodsValList().get(tab.getPosition());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
                // The first spec is set here directly, so the default price does not depend on the
                // tab listener being called.
                if(data.getScEcomGoodsValList() != null && data.getScEcomGoodsValList().size() > 0 ) {
                    binding.etPrice.setText(data.getScEcomGoodsValList().get(0).getsPrice());
                    mValBean = data.getScEcomGoodsValList().get(0);
                }
                // For gtype "2" the price can be edited and confirmed; for any other gtype it
                // stays fixed and the first tab is selected.
                if("2".equals(data.getGtype())){
                    binding.tvConfirm.setVisibility(View.VISIBLE);
                    binding.etPrice.setEnabled(true);
                }else {
                    binding.tvConfirm.setVisibility(View.GONE);
                    binding.etPrice.setEnabled(false);
                    if(binding.tablayout.getTabAt(0) != null) {
                        binding.tablayout.getTabAt(0).select();
                    }
                }
            }
        });
    }

    private void addCart() {
        // Nothing is added before the detail has loaded.
        if (mBean == null) {
            return;
        }
        ApiSubscribe subscribe = new ApiSubscribe(this);
        Map map = new HashMap();
        map.put("gcode",mBean.getGcode());
        // The cart always receives a count of one.
        map.put("gorderCount","1");
        if(mValBean != null){
            // The spec is sent as trCode and vCode joined by a comma.
            map.put("scode",mValBean.getTrCode() + "," + mValBean.getvCode());
            map.put("gprice",mValBean.getsPrice());
        }else{
            // With no spec, the typed or filled price is sent as text.
            map.put("gprice",binding.etPrice.getText().toString());
        }

        Log.i("TAG",FJsonUtils.toJson(map));
        // The body is sent as a JSON string, along with the stored "token" (empty text when none
        // is stored).
        subscribe.addCart(this, FJsonUtils.toJson(map), SharedPreferencesUtil.getData("token","").toString(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String msg, int code) {
                Log.v("zzz", "onNetFault" + msg);
                Toast.makeText(mConetxt, msg, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onDataFault(String msg, int code) {
                Log.v("zzz", "onNetFault" + msg);
                Toast.makeText(mConetxt, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(Object data, String msg) {
                Log.i("TAG", "---" + FJsonUtils.toJson(data));
               Toast.makeText(mConetxt,"添加成功",Toast.LENGTH_SHORT).show();
            }
        });
    }
    //礼品-提交商品
    private void requestGiftGoods() {
        // Nothing is asked for before the detail has loaded.
        if (mBean == null) {
            return;
        }
        ApiSubscribe subscribe = new ApiSubscribe(this);
        Map map = new HashMap();
        // The key is spelled "gCode" here, while addCart sends "gcode".
        map.put("gCode", mBean.getGcode());
        if(mValBean != null){
            map.put("scode",mValBean.getTrCode() + "," + mValBean.getvCode());
            map.put("gprice",mValBean.getsPrice());
        }else{
            map.put("gprice",binding.etPrice.getText().toString());
        }
        map.put("greetCode", mGreetBean.getGreetCode());

        Log.i("TAG", FJsonUtils.toJson(map));
        // Unlike addCart, the map itself is passed rather than its JSON.
        subscribe.requestGiftGoods(this, map, SharedPreferencesUtil.getData("token","").toString(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String msg, int code) {
                Log.v("zzz", "onNetFault" + msg);
                Toast.makeText(mConetxt, msg, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onDataFault(String msg, int code) {
                Log.v("zzz", "onNetFault" + msg);
                Toast.makeText(mConetxt, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(Object data, String msg) {
                Log.i("TAG", "---" + FJsonUtils.toJson(data));
                // On success the share screen opens, taking the greeting with it when one exists.
                Intent intent = new Intent(mConetxt,QiuGiftShareActivity.class);
                if(mGreetBean != null) {
                    intent.putExtra("greetBean", mGreetBean);
                }
                startActivity(intent);
            }
        });
    }
}
