/*
 * Shows a splash screen with the app version and a frame animation. After two seconds it sends the
 * user to one of three screens, chosen by flags stored in the "config_file" preferences. The
 * splash activity finishes itself after each hand-off, and the push library is told about every
 * resume and pause.
 */
package com.cyvomex.phone_runze.index.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.cyjh.util.SharepreferenceUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.login.activity.GuideActivity;
import com.cyvomex.phone_runze.login.activity.LoginActivity;

/**
 * 启动页面
 */
public class SplashActivity extends AppCompatActivity {

	private ImageView imageView;
	private AnimationDrawable animationDrawable;
    private Intent mIntent;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        CyvoMexUtil.setStatusBar(this, ContextCompat.getColor(this, R.color.transparent_color));
		setContentView(R.layout.activity_gui);
		TextView tv_version_code = (TextView) findViewById(R.id.tv_version_code);
		tv_version_code.setText(CyvoMexUtil.getVersionName(this));
		imageView = (ImageView) findViewById(R.id.iv_splash_anim);
		// The layout must give the image view an AnimationDrawable background, or this cast
		// throws.
		animationDrawable = (AnimationDrawable) imageView.getBackground();
		animationDrawable.start();

        //判断是否是第一次登陆
        checkIsLogin();
	}

    /**
     * A user who has logged in before and has no update flag goes to the login or main screen,
     * depending on the current login flag. Every other combination leads to the guide.
     */
    public void checkIsLogin() {
        boolean isLogin = SharepreferenceUtil.getSharePreBoolean(this, "config_file", "user_is_login", false);//默认退出了
        boolean hasLoggedIn = SharepreferenceUtil.getSharePreBoolean(this,"config_file","user_has_login",false);//是否登陆过
        boolean isUpdate = SharepreferenceUtil.getSharePreBoolean(this,"config_file","is_update",false);
        if (hasLoggedIn && !isUpdate) { //不是第一次登陆&&不是升级
            if(!isLogin){ //未登录
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIntent = new Intent(SplashActivity.this, LoginActivity.class);
                        SplashActivity.this.startActivity(mIntent);
                        // Finishing removes the splash from the back stack, so pressing Back does
                        // not return to it.
                        SplashActivity.this.finish();
                    }
                },2000);
            }else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIntent = new Intent(SplashActivity.this, CyvoMexMainActivity.class);
                        SplashActivity.this.startActivity(mIntent);
                        SplashActivity.this.finish();
                    }
                }, 2000);
            }
        }else { //第一次登陆
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIntent = new Intent(SplashActivity.this, GuideActivity.class);
                    SplashActivity.this.startActivity(mIntent);
                    // Resetting is_update means that after an update the guide appears once.
                    // Example: has_login true and is_update true lead to the guide, and the next
                    // launch goes to login or main.
                    SharepreferenceUtil.putSharePreBoolean(SplashActivity.this,"config_file","is_update",false);
                    SplashActivity.this.finish();
                }
            }, 2000);
        }
    }

    @Override
	protected void onResume() {
        super.onResume();
        // Paired with onPause below so the push library sees each foreground period of this
        // screen.
        JPushInterface.onResume(this);
    }

    @Override
	protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }
}
