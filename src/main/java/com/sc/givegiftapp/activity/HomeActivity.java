/*
 * Hosts the bottom-navigation home, cart and center screens. NavigationUI ties the bar to the nav
 * host. The activity registers itself with ActivityManager in onCreate and removes itself in
 * onDestroy. onNewIntent stores each new intent, so onResume can read an "index" extra and switch
 * to the cart tab.
 */
package com.sc.givegiftapp.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.gyf.immersionbar.ImmersionBar;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.util.ActivityManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

//首页
public class HomeActivity extends RxAppCompatActivity {
    private BottomNavigationView navView;
    private ImmersionBar immersionBar;
    private boolean isHidden = false;
    private TextView tvSwitch;
    private LinearLayout llSwitch;
    private View badge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Paired with removeActivity in onDestroy.
        ActivityManager.getInstance().addActivity(this);
        // 初始化沉浸式
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        getSupportActionBar().hide();

        navView = findViewById(R.id.nav_view);
        // 导航图标颜色设置
        ColorStateList colorStateList = getResources().getColorStateList(R.color.nav_selector_color);
        navView.setItemTextColor(colorStateList);
        // With the tint cleared, the icons keep their own drawable colours, and only the labels
        // use the selector.
        navView.setItemIconTintList(null);

        // 导航图标标题一直显示设置
        navView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // These three destinations are treated as top-level screens.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_cart, R.id.navigation_center)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navView, navController);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume. A nonzero "index" in the current intent selects the cart tab
        // once; the extra is then dropped so later returns keep the tab the user chose.
        if(getIntent().getIntExtra("index",0) != 0){
            navView.setSelectedItemId(R.id.navigation_cart);
            getIntent().removeExtra("index");
        }

    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // Without this, getIntent in onResume would still return the first intent, and a request
        // to open the cart from another screen would be missed.
        setIntent(newIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
    }
}
