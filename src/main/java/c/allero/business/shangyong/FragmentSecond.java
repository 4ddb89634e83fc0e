/*
 * Shows the project list in a collapsible tree list, with pull-to-refresh, a loading dialog and an
 * empty view that dials a number when tapped. newInstance stores a page type in the arguments and
 * onAttach reads it back. onCreateView then uses it to lay out the screen and to choose which
 * detail screens item taps open, before calling loadProjects. loadProjects sends the project-list
 * request with a saved token and a type flag. Its callback first ends whichever loading indicator
 * is active, then feeds a success result into the TreeHelper and shows or hides the empty view.
 * isPullRefresh, set by the refresh listener, decides which indicator is ended, and onDestroy
 * cancels the request held in projectCall.
 */
package c.allero.business.shangyong;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import c.allero.R;
import c.allero.activity.App;
import c.allero.activity.ItemKongqiActivity;
import c.allero.activity.ItemKongqiAftersalesActivity;
import c.allero.activity.ItemYouyanYouzhiActivity;
import c.allero.activity.ItemYouyanYouzhiAftersalesActy;
import c.allero.activity.ItemYouzhiActivity;
import c.allero.activity.ItemYouzhiAftersalesActivity;
import c.allero.callback.ApiService;
import c.allero.ui.loading.IndicatorType;
import c.allero.ui.loading.LoadingDialog;
import allero.utils.PrefsHelper;
import allero.utils.Toggles;
import c.allero.utils.auth.AuthCodec;
import com.allero.base.DebugLog;
import com.allero.base.model.ProjectInfo;
import com.allero.myrecyclerview.Erji.TreeHelper;
import com.allero.myrecyclerview.Erji.TreeItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class FragmentSecond extends Fragment {

    /**
     * Prompt shown when the loaded list has no items; outside the after_sale page, tapping it
     * opens the dialer.
     */
    private ConstraintLayout emptyView;

    /**
     * Tree-list helper that has to exist before loadProjects runs, because the response callback
     * loads data into it.
     */
    private TreeHelper recyclerAdapter;

    private SmartRefreshLayout refreshLayout;

    //获取prefs 的ID  token
    private PrefsHelper spHelper = new PrefsHelper();

    /**
     * Page mode from the "info" argument: "second", "after_sale", or "other" when the key is
     * absent. It picks the request flag, the layout and the click targets.
     */
    private String pageType;

    //请求接口
    private ApiService apiService = App.getInstance().getRetrofit().create(ApiService.class);

    //记录projectCall
    private Call<ProjectInfo> projectCall;

    //showLoading 加载动画样式
    private IndicatorType loadingStyle = IndicatorType.BallPulseRiseIndicator;

    //标记当前是否是下拉刷新  是则为true
    private boolean isPullRefresh = false;

    /**
     * These three flags are passed to finishRefresh, and with these values both the response path
     * and the failure path clear isPullRefresh there.
     */
    private boolean showEmptyOnFail = false;
    private boolean showEmptyOnSuccess = true;
    private boolean showEmptyOnError = false;

    /**
     * Bound to the main looper, so the delayed dialog dismissal runs on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Handler emptyHandler = new Handler() {
    };


    public FragmentSecond() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        // Requires the arguments set by newInstance. For a fragment made with the bare constructor
        // getArguments() returns null, and the getString call would then throw.
        pageType = args.getString("info", "other");
    }

    /**
     * The page type travels in the arguments Bundle, which the fragment manager keeps when it
     * recreates the fragment.
     */
    public static FragmentSecond newInstance(String pageType) {
        Log.d("FragmentSecond","  FragmentSecond");
        Bundle args = new Bundle();
        FragmentSecond fragment = new FragmentSecond();
        args.putString("info", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("FragmentSecond","当前 HiddenChanged 显示隐藏状态" + hidden);

        // Becoming visible again only logs; the data is not reloaded here.
        if (!hidden) {

            Log.d("FragmentSecond", "开始初始化网络数据" + hidden);

        }

    }

    private void loadProjects() {
        String uid = "YOUR_APP_UID";
        String seck_key = "YOUR_SECRET_KEY";
        String encode_uid = AuthCodec.encodeLogged(uid, seck_key);

        // A local helper on the "main" preferences file, separate from the field. A missing token
        // comes back null and is sent as is.
        PrefsHelper spHelper =new PrefsHelper(this.getActivity().getApplicationContext(), "main");
        String token = spHelper.getString("token", null);
        // The flag is DISABLED only for the "second" page and ENABLED for every other page type;
        // it is sent as its string form.
        Integer type = Toggles.ENABLED;
        if (pageType.equals("second")){
            type = Toggles.DISABLED;
        }
        else{
            type = Toggles.ENABLED;
        }

        // The token is masked in the log, so only whether it is null is visible.
        Log.d("FragmentSecond","获取项目信息时 token="+ (token == null ? "null" : "***") + "  code="+encode_uid);
        // Each load creates a fresh Call and overwrites projectCall, so onDestroy can cancel only
        // the latest request.
        projectCall = apiService.getProjectList(token, "1", encode_uid, ""+type);
        Callback<ProjectInfo> mProjectCallback = new Callback<ProjectInfo>() {
            @Override
            public void onResponse(Call<ProjectInfo> call, Response<ProjectInfo> response) {
                // The loading indicator is ended before the body is checked, so it also closes for
                // a null response, a null body or a "failed" result.
                if (!isPullRefresh) {
                    dismissLoadingDelayed();
                } else {
                    finishRefresh(showEmptyOnFail, showEmptyOnSuccess);
                }
                Log.d("FragmentSecond","获取项目信息  有返回啦");
                if (response != null)
                {
                    Log.d("FragmentSecond","获取项目信息  开始解析body");
                    if ( response.body() != null) {
                        ProjectInfo info =response.body();
                        Log.d("FragmentSecond","获取项目信息  body 不为空，开始判断数据" + info.getResult());
                        response.body().show();
                        if (null != info.getResult()) {
                            if (info.getResult().equals("success")) {
                                Log.d("FragmentSecond", "获取消息成功");
                                    // The item count read right after loadData decides whether the
                                    // empty view is shown.
                                    recyclerAdapter.loadData(info);

                                if (recyclerAdapter.getItems().size() == 0) {
                                    // INVISIBLE rather than GONE keeps the empty view's space in
                                    // the layout. This branch also runs on the after_sale page,
                                    // overriding the GONE set in onCreateView.
                                    emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    emptyView.setVisibility(View.INVISIBLE);
                                }

                       } else if (info.getResult().equals("failed")) {
                                Log.d("FragmentSecond","获取消息失败");

                            }
                        }
                    } else {
                        Log.d("FragmentSecond","获取项目信息  body 数据为空" + String.valueOf( response.body()));
                    }

                } else {
                    Log.d("FragmentSecond","获取项目信息  返回数据为空");
                }
            }

            @Override
            public void onFailure(Call<ProjectInfo> call, Throwable error) {
                Log.d("FragmentSecond","获取项目信息  post 失败啦" + error.getMessage());
                // A failure ends the same indicator as a response would, and leaves the list and
                // the empty view as they were.
                if (!isPullRefresh) {
                    dismissLoadingDelayed();
                } else

                {
                    finishRefresh(showEmptyOnFail, showEmptyOnError);
                }
                finishLoading();
            }
        };
        try {
            Log.d("FragmentSecond","开始获取项目数据");
            // enqueue returns at once and the callback fires later, so the try only covers errors
            // thrown while enqueuing.
            projectCall.enqueue(mProjectCallback);
        } catch (Exception ex) {
            Log.d("FragmentSecond","异常  " + ex.getMessage());
        } finally {
            Log.d("FragmentSecond","开始获取项目数据结束");
        }
    }


    private void dismissLoadingDelayed() {
        //延时点掉
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.dismissAll();
            }
        }, 1000);
    }

    /**
     * 结束刷新
     */
    private void finishRefresh(boolean success, boolean showEmptyOnIssue) {
        // The refresh animation is stopped only while it is running, and it is always reported as
        // successful.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true);
        }
        // isPullRefresh is cleared when the first argument equals showEmptyOnFail. Both callers
        // pass showEmptyOnFail (false) itself, so false == false holds and a later non-pull load
        // shows the dialog again.
        if (success == showEmptyOnFail) {
            isPullRefresh = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Log.d("FragmentSecond", "  onCreateView");

        // Opens the field helper on the "main" preferences file when the view is built.
        spHelper.open(this.getContext(), "main");

        View rootView = inflater.inflate(R.layout.fragm_second, null);
        emptyView = (ConstraintLayout) rootView.findViewById(R.id.frag_show_tishi);

        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.up_upload);
        initRefresh();

        //本Fragment的RecyclerView
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.frag_second_recy);

        // Every page type except "second" counts as after-sales, including the default "other".
        boolean isAfterSales = !pageType.equals("second");

        // isPullRefresh is false on first creation, so the dialog shows until the first response
        // or failure ends it.
        if (!isPullRefresh) {
            DebugLog.logDebug("FragmentSecond", "ON_UP_LOAD为" + isPullRefresh + "开始show loading");
            LoadingDialog.showLoadingType(this.getContext(), loadingStyle);
        }

        //判断售后页面 与 主页 进行UI调整
        if (pageType.equals("after_sale")) {
            //隐藏标题栏
            AppBarLayout titleBar = (AppBarLayout) rootView.findViewById(R.id.frag_second_title);
            titleBar.setVisibility(View.GONE);
            // On the after_sale page the title bar is removed and the padding of this container is
            // cleared.
            ConstraintLayout showNo =(ConstraintLayout)rootView.findViewById(R.id.nnnnnnnnnnn);
            showNo.setPadding(0, 0,0,0);
            //隐藏空页面
            emptyView.setVisibility(View.GONE);
        } else {
            // setPadding takes pixels, so this adds 100 pixels below the list's content.
            recyclerView.setPadding(0,0,0,100);
            //设置空页面点击事件
            emptyView.setOnClickListener(dialClickListener);
        }

        // Default detail screens. When isAfterSales is true, all three are replaced by their
        // after-sales versions, and they are passed to the helper in the same order either way.
        Intent itemKongqiIntent= new Intent(this.getActivity().getApplicationContext(), ItemKongqiActivity.class);
        Intent itemYouzhiIntent= new Intent(this.getActivity().getApplicationContext(), ItemYouzhiActivity.class);
        Intent itemYouyanYouzhiIntent= new Intent(this.getActivity().getApplicationContext(), ItemYouyanYouzhiActivity.class);
        if (isAfterSales) {
            itemKongqiIntent = new Intent(this.getActivity().getApplicationContext(), ItemKongqiAftersalesActivity.class);
            itemYouyanYouzhiIntent= new Intent(this.getActivity().getApplicationContext(), ItemYouyanYouzhiAftersalesActy.class);
            itemYouzhiIntent = new Intent(this.getActivity().getApplicationContext(), ItemYouzhiAftersalesActivity.class);
        }

        // The helper starts with an empty item list, so the list stays empty until the first
        // successful response.
        recyclerAdapter = new TreeHelper(recyclerView, this.getContext())
                .setAfterSales(isAfterSales)
                .setupRecyclerView(rootView)
                .setItems(new ArrayList<TreeItem>())
                .setOnItemClickListener(itemKongqiIntent, itemYouyanYouzhiIntent, itemYouzhiIntent);//设置点击事件

        // Runs after the helper is built, because the response callback writes into it.
        loadProjects();
        DebugLog.log("is_after", isAfterSales + "");

        return rootView;
    }

    private void finishLoading() {

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 0);

    }

    //开始下拉刷新模式
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Set before loading, so the callback stops the refresh animation instead of
                // dismissing a dialog that was never shown.
                isPullRefresh = true;
                DebugLog.logDebug("FragmentSecond","开始 下拉刷新了   。。。。  initNetData");
                loadProjects();
            }
        });
    }

    /**
     * Field initializers run at construction, so this listener already exists when onCreateView
     * attaches it.
     */
    private View.OnClickListener dialClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            callPhone("4000000000");
        }
    };

    public void callPhone(String number) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call,
        // so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending request is cancelled first, and then the fragment drops its references.
        if (projectCall != null) projectCall.cancel();
        projectCall = null;
        apiService = null;
        recyclerAdapter = null;
        spHelper = null;
        emptyView = null;
    }


}
