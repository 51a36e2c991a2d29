/*
 * Builds the store home page inside a pull-to-refresh container. It holds a search bar with a
 * camera, barcode and color popup and voice input, a shortcut grid, a promotion image switcher, a
 * floor controller filling indexContent and a shopping list. onCreate lays out the views and
 * shortcuts and opens the pull header in its loading state. loadHomeData, which onCreate does not
 * call, creates the shared HttpGroup before handing it to each controller. The inLoading flag ties
 * the header together: onRefreshStart sets it and starts HomeInitThread, pull-state callbacks move
 * the arrow only while it is false, and onDataLoaded clears it and stamps the update time.
 */
package com.weltetia.app.mall.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.home.slide.DividerUtil;
import com.weltetia.app.mall.home.slide.HomeShoppingSection;
import com.weltetia.app.mall.home.slide.HomeViewpageAdapter;
import com.weltetia.app.mall.home.slide.JDImageSwitcher;
import com.weltetia.app.mall.home.slide.SlidingDataManager;
import com.weltetia.app.mall.jdnews.JdNewsListActivity;
import com.weltetia.app.mall.login.LoginActivity;
import com.weltetia.app.mall.product.ProductListActivity;
import com.weltetia.app.mall.search.CameraPurchaseActivity;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.DPIUtil;
import com.weltetia.app.mall.utils.FormatUtils;
import com.weltetia.app.mall.utils.GlobalInitialization;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.ui.PullRefreshLayout;
import com.weltetia.app.mall.utils.ui.view.CommodityPromotionView;
import com.weltetia.app.mall.utils.ui.view.JDGridView;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * 首页
 */
public class HomeMainActivity extends MyActivity implements ViewSwitcher.ViewFactory ,
        LoginActivity.LoginCallback,PullRefreshLayout.PullActionListener,PullRefreshLayout.PullStateListener {

    final String logTag = HomeMainActivity.class.getSimpleName();
    /**	 主页面数据 */
    HttpGroup httpGroup;
    /**	 搜索下拉菜单 */
    PopupWindow searchPopup;
    /**	 搜索关键词 */
    String searchKeyword;
    /**	 热销视图 */
    private LinearLayout shoppingListLayout;
    /**	 看看图片 */
    private ImageView guangIcon;
    /**	 首页快捷栏View */
    ShortcutsManager shortcutsController;
    /**	 TextView的内容 */
    String tempText;
    /**	 搜索输入框 */
    AutoCompleteTextView searchInput;
    /**
     * Receives the switcher, the activities row and the loading and failed views; loadHomeData
     * gives it the HttpGroup, and onPause and onResume pause and resume it.
     */
    CommodityPromotionView homeViewController;
    /**	 readyToSearch */
    boolean searchReady;
    /**
     * Created in loadHomeData; onActivityResult fills it with the voice candidates.
     */
    AlertDialog.Builder voiceDialogBuilder;
    AlertDialog voiceDialog;
    /**	 搜索点击事件 */
    private final SearchClickListener clickListener = new SearchClickListener();

    //views
    private View rootView = null;
    private PullRefreshLayout pullLayout;
    private TextView noteText;
    private TextView refreshTimeText;
    private View progressView;
    private View iconView;
    /**
     * rotate_up plays when a pull passes the refresh point, rotate_down when it falls back.
     */
    private Animation rotateUpAnimation;
    private Animation rotateDownAnimation;

    private LinearLayout loadFailedView;
    /**	 加载数据View */
    private LinearLayout loadingView;
    private LinearLayout activitiesLayout;
    private JDImageSwitcher slideSwitcher;
    private ViewPager slidePager;
    /**
     * Comes from the launching intent's serializable "callback" extra; when that extra is absent,
     * slidePager stays null.
     */
    private HomeViewpageAdapter.ViewPagerProvider pagerCallback;

    private LinearLayout indexContent,dashedLineView;
    /**	 首页滑动栏的高度 */
    private int slideHeight = DPIUtil.getWidth() * 375 / 1000;
    /**	 颜色拍照的引导View */
    private ImageView colorCameraTip;

    /**	 拍照购物的引导View */
    private ImageView photoCameraTip;

    PanicBuyingController floorController;
    /**
     * Static so that showSlideHint can be called without an instance; it refers to the view found
     * by the most recent initViews.
     */
    private static LinearLayout slideHintView;
    /**
     * Cached results of CommonUtil.activityIsGuided; false means the matching tip is still shown.
     */
    private boolean colorTipGuided = false;
    private boolean photoTipGuided = false;
    /**	 loading数据状态 */
    private boolean inLoading = false;
    HomeShoppingSection slideController;

    private void setupSearchInput(AutoCompleteTextView searchInputView) {
        // Suggestions appear after one typed character.
        searchInputView.setThreshold(1);
        searchInputView.setOnKeyListener(new SearchKeyListener(this, searchInputView));
        searchInputView.setOnTouchListener(new SearchTouchListener(this));
    }

    /**
     * 在页面恢复时执行
     */
    void runOnResume(Runnable runnable) {
        addResumeListener(new LoginGatedResumeListener(this, runnable));
    }

    /**
     * 进入搜索页，进行搜索
     */
    final void postAction(String actionWords) {
        post(new SearchHintRunnable(this, actionWords));
    }

    /**
     * 按关键字搜索：打开商品列表；空关键字不搜索
     */
    void doSearch(String keyword) {
        // Whitespace-only keywords return early, and the trimmed text is what gets stored and
        // sent. Example: "  phone " opens the product list with keyWord "phone" and searchway
        // "input".
        if (TextUtils.isEmpty(keyword.trim())) {
            return;
        }
        searchKeyword = keyword.trim();
        Intent intent = new Intent(this, ProductListActivity.class);
        intent.putExtra("keyWord", searchKeyword);
        intent.putExtra("searchway", "input");
        intent.putExtra("source", new SourceEntity("search", searchKeyword));
        startActivityInFrame(intent);
    }

    public static void showSlideHint(){
        // Does nothing until initViews has stored the view, or when the hint is already shown.
        if(slideHintView != null && !slideHintView.isShown()){
            slideHintView.setVisibility(View.VISIBLE);
        }
    }

    private void initViews(){
        // initSearchToolbar looks up the voice button in rootView, so rootView must already be
        // inflated.
        initSearchToolbar();
        pagerCallback = (HomeViewpageAdapter.ViewPagerProvider) getIntent().getSerializableExtra("callback");
        searchInput = (AutoCompleteTextView) rootView.findViewById(R.id.homeActivity_autoComplete);
        loadFailedView = (LinearLayout) rootView.findViewById(R.id.home_load_failed);
        ViewGroup.LayoutParams params = loadFailedView.getLayoutParams();
        loadFailedView.setLayoutParams(params);
        loadingView = (LinearLayout) rootView.findViewById(R.id.home_loading);
        params = loadingView.getLayoutParams();
        // The loading placeholder takes slideHeight, DPIUtil.getWidth() * 375 / 1000; a 1080-pixel
        // width gives 405000 / 1000 = 405 pixels.
        params.height = slideHeight;
        loadingView.setLayoutParams(params);
        activitiesLayout = (LinearLayout) rootView.findViewById(R.id.home_linearlayout_activities);
        slideSwitcher = (JDImageSwitcher) rootView.findViewById(R.id.home_imageswitcher);
        // The switcher builds its child images through makeView on this activity.
        slideSwitcher.setFactory(HomeMainActivity.this);
        // Without the callback the switcher gets no pager, and initSlideController later passes a
        // null slidePager to slideController.
        if(pagerCallback != null){
            slidePager = pagerCallback.getViewPager();
            slideSwitcher.setmPager(slidePager);
        }
        homeViewController = new CommodityPromotionView(this, slideSwitcher, activitiesLayout, loadingView, loadFailedView);
        indexContent = (LinearLayout) rootView.findViewById(R.id.home_index_content);
        shoppingListLayout = (LinearLayout) rootView.findViewById(R.id.shopping_list);
        guangIcon = (ImageView) rootView.findViewById(R.id.shopping_guang_icon);
        dashedLineView = (LinearLayout) rootView.findViewById(R.id.shopping_dashed_line);
        slideHintView = (LinearLayout) rootView.findViewById(R.id.home_slide_prompt);
    }

    private void initSearchToolbar(){
        // Reuses an existing popup, but its content view is inflated afresh on each call.
        if (searchPopup == null) {
            searchPopup = createSearchPopup();
        }
        View view = ImageUtil.inflate(R.layout.app_search_toolbar_button, null);
        colorCameraTip = (ImageView) view.findViewById(R.id.color_camera_tip);
        photoCameraTip = (ImageView) view.findViewById(R.id.photograph_camera_tip);
        // The paiswitch preference decides the camera button: "1" shows it and wires the click,
        // "0" hides it.
        String paiSwitch = CommonUtil.getJdSharedPreferences().getString("paiswitch", "");
        if (Log.D) Log.d(logTag, " -->> paiSwitch:" + paiSwitch);
        // When the stored switch is empty, CameraTipInitListener is queued to run once global
        // configuration has loaded.
        if (!bindVisibilitySwitch(paiSwitch, view.findViewById(R.id.search_camera_btn))) {
            GlobalInitialization.getGlobalInitializationInstance().addConfigLoadedListener(new CameraTipInitListener(this, view));
        }
        view.findViewById(R.id.search_barcode_btn).setOnClickListener(clickListener);
        view.findViewById(R.id.color_shopping_btn).setOnClickListener(clickListener);

        rootView.findViewById(R.id.homeActivity_voice).setOnClickListener(clickListener);
        searchPopup.setContentView(view);
        // The tips stay visible until their feature is marked as guided; SearchClickListener marks
        // and hides the photo tip after a camera launch.
        colorTipGuided = CommonUtil.activityIsGuided("home_color_camera_tip");
        photoTipGuided = CommonUtil.activityIsGuided("home_photograph_camera_tip");
        if (!colorTipGuided) {
            colorCameraTip.setVisibility(View.VISIBLE);
        }
        if (!photoTipGuided) {
            photoCameraTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true for any non-empty value, even one other than "1" or "0", which leaves the view
     * as it is; only an empty or null value returns false.
     */
    boolean bindVisibilitySwitch(String switchValue, View targetView) {
        boolean result = false;
        if (!TextUtils.isEmpty(switchValue)) {
            if (switchValue.equals("1")) {
                targetView.setVisibility(View.VISIBLE);
                targetView.setOnClickListener(clickListener);
            } else if (switchValue.equals("0")) {
                targetView.setVisibility(View.GONE);
            }
            result = true;
        }
        return result;
    }

    /**
     * 加载完数据
     */
    final void onDataLoaded() {
        if (Log.D) Log.d(logTag, " dataLoaded -->> mInLoading=" + inLoading);
        // The guard makes repeated completion calls reset the header only once per load.
        if (inLoading) {
            inLoading = false;
            pullLayout.setEnableStopInActionView(false);
            pullLayout.finishRefreshing();
            iconView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
            // If the user is still pulled past the threshold, it shows the release prompt and up
            // arrow instead of the pull prompt.
            if (pullLayout.isReadyToRefresh()) {
                noteText.setText(R.string.note_pull_refresh);
                iconView.clearAnimation();
                iconView.startAnimation(rotateUpAnimation);
            } else {
                noteText.setText(R.string.note_pull_down);
            }
            refreshTimeText.setText(getString(R.string.note_update_at,
                    FormatUtils.formatDate(new Date(System.currentTimeMillis()))));
        }
    }

    private void requestRefresh(){
        // Each pull refresh starts a new HomeInitThread.
        new HomeInitThread(this).start();
    }

    final void loadHomeData() {
        // The HttpGroup must exist before the controllers below, since each of them receives it.
        initHttpGroup();
        voiceDialogBuilder = new AlertDialog.Builder(this); // 初始化语音

        // 设置按钮效果与样式
        initSearchButton();
        // The floor and slide controllers are created and loaded only on the first call; later
        // calls leave the existing ones alone.
        initFloorController();
        homeViewController.setHttpGroup(httpGroup);
        homeViewController.load();
        //幻灯片部分加载
        initSlideController();
    }

    final void initShortcuts() {
        // Built once: eight shortcuts are added, each with its own click listener, and reload runs
        // after all of them are added.
        if (shortcutsController == null) {
            shortcutsController = new ShortcutsManager();
            shortcutsController.setActivity(this);
            shortcutsController.setGridView((JDGridView) rootView.findViewById(R.id.home_shortcuts_gridView));
            shortcutsController.addLayout(getString(R.string.home_promotion_marketplace), R.drawable.shortcuts_icon_promotion,
                    new PromotionClickListener(this));
            shortcutsController.addLayout(getString(R.string.home_phone_recharge), R.drawable.shortcuts_icon_recharge,
                    new RechargeClickListener(this));
            shortcutsController.addLayout(getString(R.string.home_groupbuy), R.drawable.shortcuts_icon_groupbuy,
                    new GroupBuyClickListener(this));
            shortcutsController.addLayout(getString(R.string.home_lottery), R.drawable.shortcuts_icon_lottery,
                    new LotteryClickListener(this));
            shortcutsController.addLayout(getString(R.string.content_order_check), R.drawable.shortcuts_icon_order,
                    new HomeActivityClickListener(this));
            shortcutsController.addLayout(getString(R.string.content_recently_viewed), R.drawable.shortcuts_icon_history,
                    new RecentlyViewedClickListener(this));
            shortcutsController.addLayout(getString(R.string.content_my_attention), R.drawable.shortcuts_icon_collect,
                    new MyCollectClickListener(this));
            shortcutsController.addLayout(getString(R.string.home_life_assistant), R.drawable.shortcuts_icon_life_journey,
                    new LifeAssistantClickListener(this));
            shortcutsController.reload();
            shortcutsController.setCallback(new HotwordListener(this));
        }
    }

    private void initFloorController() {
        if (floorController == null) {
            floorController = new PanicBuyingController();
            floorController.setActivity(this);
            floorController.setAutoScroll(true);
            floorController.setContainer(indexContent);
            floorController.setHttpGroup(httpGroup);
            floorController.refresh();
        }
    }

    private void initSlideController() {
        if (slideController == null) {
            slideController = new HomeShoppingSection();
            slideController.setActivity(this);
            slideController.setPager(slidePager);
            slideController.setContainer(shoppingListLayout);
            slideController.setImageView(guangIcon);
            slideController.setHttpGroup(httpGroup);
            slideController.load();
        }
    }

    private void initSearchButton() {
        this.setupSearchInput(searchInput);
        ImageButton btn = (ImageButton) rootView.findViewById(R.id.home_search_button);
        ImageView cameraTip = (ImageView) rootView.findViewById(R.id.home_search_button_tip);
        boolean cameraTipGuided = CommonUtil.activityIsGuided("home_camera_tip");
        if (!cameraTipGuided) {
            cameraTip.setVisibility(View.VISIBLE);
        }
        // The button listener receives the guided state read here and the tip view.
        btn.setOnClickListener(new CameraTipClickListener(this, cameraTipGuided, cameraTip));
    }

    final void reportDefaultEvent() {
        trackEventPair(null, null);
    }

    final void initHttpGroup() {
        httpGroup = getHttpGroupaAsynPool();
        // PullRefreshCompleteListener is the group's completion listener, set on each call along
        // with the pool.
        httpGroup.setOnGroupCompleteListener(new PullRefreshCompleteListener(this));
    }

    /**
     * These lookups use the activity's findViewById, so setContentView must run before this.
     */
    private void initPullLayout() {
        this.rotateUpAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_up);
        this.rotateDownAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_down);
        // Starts in the loading state with the spinner shown and the arrow hidden; onDataLoaded
        // ends it.
        this.inLoading = true;
        this.pullLayout = (PullRefreshLayout) findViewById(R.id.pull_container);
        this.pullLayout.setOnActionPullListener( this);
        this.pullLayout.setOnPullStateChangeListener( this);
        this.pullLayout.setEnableStopInActionView(true);
        this.progressView = findViewById(android.R.id.progress);
        this.progressView.setVisibility(View.VISIBLE);
        this.iconView = findViewById(android.R.id.icon);
        this.iconView.setVisibility(View.GONE);
        this.noteText = (TextView) findViewById(R.id.pull_note);
        this.noteText.setText(R.string.note_pull_loading);
        this.refreshTimeText = (TextView) findViewById(R.id.refresh_time);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Log.D) Log.d(logTag, "onCreate -->> ");
        super.onCreate(savedInstanceState);
        rootView = ImageUtil.inflate(R.layout.home_activity, null);
        setContentView(rootView);
        initViews();
        initShortcuts();
        DividerUtil.addDividerView(dashedLineView, DividerUtil.createDividerParams(0, 0, 0, 0), R.drawable.dashed_line);
        initPullLayout();
        // moduleId defaults to -1 when the intent lacks it.
        LoginActivity.registerLoginCallback(this, this, this.getIntent().getIntExtra("moduleId", -1));
        // Shows the slide hint at once when slide data is already present.
        if(SlidingDataManager.instance.getSlidingDataCount() > 0){
            showSlideHint();
        }
    }

    @Override
    protected void onDestroy(){
        if (floorController != null) {
            // Stops the floor countdown before the activity is torn down.
            floorController.stopCountdown();
        }
        super.onDestroy();
    }

    @Override
    public void onHideModal() {
        super.onHideModal();
        if (Log.D) Log.d("Temp", "HomeActivity onHideModal() -->> ");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (Log.D) Log.d(logTag, "keyCode -->> " + keyCode);
        // Back returns false without reaching super, so this activity does not consume it and
        // MyActivity's handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK){
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        if (Log.D) Log.d(logTag, " -->> onPauses()");
        super.onPause();
        homeViewController.pause();
        // Each pause queues a ResumeInitListener for the next resume.
        addResumeListener(new ResumeInitListener(this));
    }

    private boolean isCameraSupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    @Override
    public void onResume() {
        if (Log.D) Log.d(logTag, "HomeActivity onResume() -->> ");
        super.onResume();
        homeViewController.resume();

        if (Log.D) Log.d(logTag, "after  HomeActivity start() -->> ");
        searchInput.setVisibility(View.VISIBLE);

        if (floorController != null) {
            floorController.resume();
        }
        if (shortcutsController != null) {
            shortcutsController.apply();
        }
    }

    /**
     * 隐藏下拉搜索栏
     */
    private void dismissSearchPopup() {
        if (searchPopup != null && searchPopup.isShowing()) searchPopup.dismiss();
    }

    /**
     * 创建下拉搜索栏
     */
    @SuppressWarnings("deprecation")
    public PopupWindow createSearchPopup() {
        PopupWindow searchPopup = new PopupWindow(this);
        // Full width and 60 dp tall; focusable, so the popup takes input while shown.
        searchPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        searchPopup.setHeight(DPIUtil.dip2px(60));
        searchPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.android_search_bar_bg));
        searchPopup.setFocusable(true);
        // 设置popupWindow进入和取消的动画
        searchPopup.setAnimationStyle(R.style.popup_anim_alpha_style);
        searchPopup.update();
        return searchPopup;
    }

    @Override
    public void onLoginCompleted() {
        if (Log.D) Log.d("Temp", "loginCompletedNotify() -->> ");
        post(new CheckTargetRunnable(this));
    }

    @Override
    public void onPullIdle() {
    }

    @Override
    public void onPullNotReady() {
        // Ignored during a load so that the spinner and loading text are not overwritten.
        if (!inLoading) {
            noteText.setText(R.string.note_pull_down);
            iconView.clearAnimation();
            iconView.startAnimation(rotateDownAnimation);
        }
    }

    @Override
    public void onPullReadyToRefresh() {
        if (!inLoading) {
            noteText.setText(R.string.note_pull_refresh);
            iconView.clearAnimation();
            iconView.startAnimation(rotateUpAnimation);
        }
    }

    @Override
    public void onPullReset() {
    }

    @Override
    public void onRefreshStart() {
        // The flag blocks a second refresh while one is running.
        if (!inLoading) {
            inLoading = true;
            pullLayout.setEnableStopInActionView(true);
            iconView.clearAnimation();
            iconView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            noteText.setText(R.string.note_pull_loading);
            requestRefresh();
        }
    }

    /**
     * One listener for the camera, voice, login and news views, dispatched on view id; other ids
     * do nothing.
     */
    private class SearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            v.setPressed(false);
            switch (v.getId()) {
                case R.id.search_camera_btn:
                    dismissSearchPopup();
                    // Without a camera feature the tap only closes the popup.
                    if (isCameraSupported(getApplicationContext())) {
                        startActivityInFrame(new Intent(HomeMainActivity.this, CameraPurchaseActivity.class));
                        if (!photoTipGuided) {
                            CommonUtil.setIsGuided("home_photograph_camera_tip");
                            photoCameraTip.setVisibility(View.GONE);
                        }
                    }
                    break;
                case R.id.homeActivity_voice:
                    trackEventPair("type", "voice");
                    // 启动语音识别，结果回到 onActivityResult（请求码1234）
                    Intent voice = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    // Recognition starts only if some activity can handle the intent; otherwise
                    // nothing opens.
                    if (getPackageManager().resolveActivity(voice, 0) != null) {
                        startActivityForResult(voice, 1234);
                    }
                    break;
                case R.id.titleRightButton:
                    Intent login = new Intent(HomeMainActivity.this, LoginActivity.class);

                    // 单例标识
                    login.putExtra("com.360buy:singleInstanceFlag", true);

                    Bundle bundle = new Bundle();
                    // A six-character prefix of a random UUID goes into the "id" extra and the
                    // log.
                    String id = UUID.randomUUID().toString().substring(0, 6);
                    bundle.putString("id", id);
                    if (Log.D) Log.d("test id", id);
                    login.putExtras(bundle);

                    login.putExtra("com.360buy:loginResendFlag", 1);

                    startActivityInFrame(login);
                    break;
                case R.id.reportText:
                    Intent jdNewsActivity = new Intent(HomeMainActivity.this, JdNewsListActivity.class);
                    startActivityInFrame(jdNewsActivity);
                    break;
                default:
                    break;
            }
        }
    }
    private void trackEventFlag(String key, boolean hasValue) {
    }

    private void trackEventPair(String key, String att) {
    }
    private void trackEvent(String typeEvent) {
        trackEventFlag(typeEvent, false);
    }
    @Override
    public View makeView() {
        // Each switcher child fills the width at slideHeight and stretches its image with FIT_XY.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, slideHeight));
        if (Log.D) Log.d(logTag, " -->> makeView() height=" + ((DPIUtil.getWidth() - DPIUtil.dip2px(10)) / 4 - DPIUtil.dip2px(3)) + "\t" + (int) (DPIUtil.getWidth() / 2.666));
        return imageView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1234为语音识别的请求码
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            // 获得语音认别返回的字符串
            ArrayList<String> candidates = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // The candidates are copied into an array because setItems takes one;
            // VoiceKeywordClickListener receives the same array.
            String[] candidateArray = new String[candidates.size()];
            for (int i = 0; i < candidates.size(); i++) {
                candidateArray[i] = candidates.get(i);
            }
            voiceDialogBuilder.setTitle(R.string.voice_search_please_choose);
            // 将识别的结果放到列表里
            voiceDialogBuilder.setItems(candidateArray, new VoiceKeywordClickListener(this, candidateArray));
            // The dialog is shown from a posted ShowDialogRunnable rather than directly here.
            post(new ShowDialogRunnable(this));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
