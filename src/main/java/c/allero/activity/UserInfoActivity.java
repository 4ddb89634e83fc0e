/*
 * Shows the stored user profile fields and sends taps to the screens that edit them. Values come
 * from the "main" preference store, which is opened in onCreate before the first bindViews. They
 * are read again in onStart, so edits saved by child screens such as SexActivity show up on
 * return. onItemClicked gives each editor the current value under "parms" and a field code under
 * "data"; the exit entry clears the store and starts over at SecondActivity.
 */
package c.allero.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import c.allero.ActivityCollector;
import c.allero.R;
import allero.utils.PrefsHelper;

import com.allero.base.DebugLog;

/**
 * 用户信息
 */
public  class UserInfoActivity extends BaseUserInfoActivity {


    /**
     * 用于存储用户信息： 快速更改用户信息
     */
    private final PrefsHelper prefs = new PrefsHelper();

    /**
     * Cached by the show methods so onItemClicked can pass the current value to the editor it
     * opens.
     */
    private String name,sex,phone,email,birthday;

    private void startActivityWithData(Bundle bundle,Intent intent,int item){
        // The int code is autoboxed to an Integer, which is Serializable.
        bundle.putSerializable("data",item);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected boolean onItemClicked(View v) {
        // EmailActivity is the default target; only the birthday and sex cases retarget the
        // intent. The name (100) and email (101) entries therefore both open EmailActivity and are
        // told apart only by their code.
        Intent intent = new Intent(getApplicationContext(),EmailActivity.class);
        Bundle bundle = new Bundle();
        switch (v.getId()){
            case R.id.existUser:
                // Stored profile data is removed before the tracked activities are closed and
                // SecondActivity is opened with EXIST set to true.
                prefs.clearAll();
                Intent activityintent = new Intent(getApplicationContext(),SecondActivity.class);
                activityintent.putExtra(MainActivity.EXIST,true);
                ActivityCollector.getInstance().finishAll();
                startActivity(activityintent);
                break;
            case R.id.openYouxiangActivity:
                bundle.putString("parms",email);
                startActivityWithData(bundle,intent,101);
                break;
            case R.id.openBirthday:
                bundle.putString("parms",birthday);
                intent.setClass(getApplicationContext(), BirthdayActivity.class);
                startActivityWithData(bundle,intent,103);
                break;
            case R.id.openSex:
                bundle.putString("parms",sex);
                intent.setClass(getApplicationContext(), SexActivity.class);
                startActivityWithData(bundle,intent,102);

                break;
            case R.id.openXm:

                bundle.putString("parms",name);
                startActivityWithData(bundle,intent,100);
                break;
        }
        // Returns false whichever view was tapped, including ids that match no case.
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before bindViews, whose show methods read from this store.
        prefs.open(getApplicationContext(),"main");
        bindViews();
    }

    private void bindViews(){
         showEmail();
         showPhone();
         showName();
         showSex();
         showBirthday();
    }

    @Override
    protected void onStart() {
        super.onStart();
        DebugLog.log("UserInfoActivity"," onStart=");
        // onStart also follows onCreate on first launch, so the fields are read twice then; on
        // later returns, this call is what refreshes them.
        bindViews();
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.activity_user_info;
    }


    private void showBirthday(){
        birthday = prefs.getString("birthday","");
        DebugLog.log("UserInfoActivity"," birthday="+birthday);
        birthdayView.setText(birthday);
    }

    private void showSex(){
        sex =  prefs.getString("sex","");
        DebugLog.log("UserInfoActivity"," sex="+sex);
        sexView.setText(sex);
    }

    private void showName(){
        name =  prefs.getString("xm","");
        DebugLog.log("UserInfoActivity"," xm="+name);
        nameView.setText(name);
    }

    private void showPhone(){
        phone=  prefs.getString("iphone","");
        DebugLog.log("UserInfoActivity"," iphone="+phone);
        numberView.setText(phone);
    }

    private void showEmail(){
        email =  prefs.getString("email","");
        DebugLog.log("UserInfoActivity"," email="+email);
        emailStrView.setText(email);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart is followed by onStart, which reloads email along with every other field.
        showEmail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void userinfo_bank(View view) {
        finish();
    }
}
