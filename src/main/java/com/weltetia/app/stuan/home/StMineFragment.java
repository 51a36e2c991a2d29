/*
 * Personal tab fragment that shows either a logged-in or a logged-out layout, the avatar, greeting
 * and balance, and a column of order rows. createView inflates the layout, prepares photoManager
 * and the order container, then initViews2 wires the buttons and calls loadUserData, which runs
 * checkLoginState. That method picks the layout for the current login state, starts the async user
 * info request when logged in, and fills the order rows in both cases. Requests go to the shared
 * async HTTP pool, and each reply goes to the listener passed with it. Login goes through
 * gotoLogin and comes back through onActivityResult.
 */
package com.weltetia.app.stuan.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.entity.JdOrderStat;
import com.weltetia.app.mall.login.LoginActivity;
import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.login.LoginCookies;
import com.weltetia.app.mall.shopping.ShoppingCartController;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.DPIUtil;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.HttpGroup.HttpSetting;
import com.weltetia.app.mall.utils.HttpGroupUtils;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.ui.ActionBarFm;
import com.weltetia.app.stuan.ui.StuanTitle;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StMineFragment extends ActionBarFm {
	
	public static final String TAG = StMineFragment.class.getSimpleName();
	
	/**
	 * Reset to null in onDestroy, so getInstance builds a new fragment after this one is
	 * destroyed.
	 */
	private static StMineFragment instance = null;
	private LinearLayout loginLayout, logoutLayout, orderContainer;
	private RelativeLayout loginBtnLayout;
	private View rootView = null;
	Context context;
	ImageView avatarView;
	
	TextView welcomeText;
	/**
	 * Login parameters from LoginUser, sent as the body of the userInfo request.
	 */
	JSONObject userParams = null;
	/**
	 * Both are replaced with empty objects each time loadUserInfo starts; setBalanceText reads
	 * userInfo and loadUserImage reads userInfoProxy.
	 */
	JSONObject userInfo = null;
	JSONObjectProxy userInfoProxy = null;
	private JSONArrayPoxy orderList = null;
	
	String pinKey = "pin";
	private Button loginButton, logoutButton;
	private StuanTitle title;
	
	/**
	 * Set once addOrderStats has filled the container; after that loadOrderInfo returns without a
	 * request.
	 */
	boolean orderLoaded;
	RequestCodes photoManager;
	private String userPin;
	
	public static StMineFragment getInstance(){
		if (instance == null)
			instance = new StMineFragment();

		if(Log.E) Log.e(TAG, "StMineFragment = "+instance);
		return instance;
	}
	

	@Override
	public View createView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
		context = getActivity();
		Log.d(TAG, "onBaseCreateView is in");
		this.rootView = ImageUtil.inflate(R.layout.personel_activity,null);
		// Order matters here: photoManager and the order container must exist before initViews2,
		// because initViews2 ends in loadUserData, which uses photoManager for the default photo
		// when logged out and always fills the order container.
		photoManager = new RequestCodes(getActivity(), rootView);
		photoManager.init();
		initOrderView();
		initViews2();
		
		title = (StuanTitle) rootView.findViewById(R.id.stuan_personal_title);
		title.setOnTitleClickListener(new MineTitleListener(this));
		
		if(Log.E) Log.e(TAG, "===onBaseCreateView OK===");
	    return rootView;
	}

	@Override
	public void onReady() {
		
		
	}

	@Override
	public void loadData(Bundle savedInstanceState) {
		
		
	}

	public void loadUserData(){
		// Re-reads the login parameters before checking state, so a fresh login is picked up.
		userParams =  LoginUser.getUserInfo();
		checkLoginState();
	}
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 9901 is the request code gotoLogin uses; only a successful return reloads the user data,
		// while a cancelled login leaves the screen as it is.
		if((9901 == requestCode) && (resultCode == Activity.RESULT_OK)){
			loadUserData(); //重新登录我的界面也得改一改,刷新状态。
		}
    }
	@Override
	public void onDestroy() {
		super.onDestroy();
		instance = null;
		if(Log.E) Log.e(TAG, "===onDestroy==="+TAG );
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	private void initOrderView() {
		this.orderContainer = ((LinearLayout)this.rootView.findViewById(R.id.my_order_content));
	}
	
	private void initViews2(){
		logoutLayout = ((LinearLayout) this.rootView.findViewById(R.id.stuan_mine_logout));
		loginLayout = ((LinearLayout) this.rootView.findViewById(R.id.stuan_mine_login));
		this.loginBtnLayout = ((RelativeLayout) this.rootView.findViewById(R.id.personel_login_btn_bg_layout));
		this.rootView.findViewById(R.id.stuan_mine_order_1).setOnClickListener(new MineLoginClickListener(this));
		this.rootView.findViewById(R.id.stuan_mine_order_2).setOnClickListener(new MinePrimaryClickListener(this));
		this.rootView.findViewById(R.id.stuan_mine_order_3).setOnClickListener(new MineSecondaryClickListener(this));
		this.loginButton = ((Button) this.rootView.findViewById(R.id.personel_login_but));
		this.loginButton.setText(R.string.denglu_title);
		this.loginButton.setOnClickListener(new MineLoginButtonListener(this));
		this.logoutButton = ((Button) this.rootView.findViewById(R.id.personel_logout_but));
		this.logoutButton.setText(R.string.pg_my_jd_logout);
		this.logoutButton.setOnClickListener(new MineLogoutClickListener(this));
		welcomeText = (TextView) this.rootView.findViewById(R.id.who_and_say_hello);
		this.avatarView = (ImageView) this.rootView.findViewById(R.id.user_img_view);
		loadUserData();
	}
	
	/**
	 * 检查登录状态，根据状态不同做出不同的动作
	 */
	private void checkLoginState() {
		// Logged out: default photo, logoutLayout shown and loginLayout hidden. Logged in: the
		// reverse, plus the pin is stored for a later order request and user info is fetched.
		Log.d(TAG, "init is login ? " + LoginUser.isLoggedIn());
		if (!LoginUser.isLoggedIn()) {
			setDefaultPhoto();
			this.logoutLayout.setVisibility(View.VISIBLE);
			this.loginLayout.setVisibility(View.GONE);
		} else {
			this.logoutLayout.setVisibility(View.GONE);
			this.loginLayout.setVisibility(View.VISIBLE);
			userPin = LoginUser.getPin();
			loadUserInfo();
		}
		loadOrderStats();
	}


	private void loadUserInfo() {
		// Starting from empty objects keeps values of an earlier user from being shown. When the
		// greeting already has text, effect 0 is set; otherwise the request is marked to notify
		// the user.
		this.userInfo = new JSONObject();
		this.userInfoProxy = new JSONObjectProxy();
		HttpSetting userInfoSetting = new HttpSetting();
		if (!TextUtils.isEmpty(this.welcomeText.getText()))
			userInfoSetting.setEffect(0);
		else {
			userInfoSetting.setNotifyUser(true);
		}

		userInfoSetting.setFunctionId("userInfo");
		if(Log.D){
			Log.d(TAG , "loadUserInfo; -->> jPin : " + this.userParams );
		}
		userInfoSetting.setJsonParams(this.userParams);
		userInfoSetting.setListener(new UserInfoLoadCallback(this));
		HttpGroup httpgroup = HttpGroupUtils.getHttpGroupaAsynPool();
		httpgroup.add(userInfoSetting);
	}
	final void refreshUserInfo(){
		
		// The avatar download is started first, then MineRefreshTask is posted to the handler.
		loadUserImage();
		postToHandler(new MineRefreshTask(this));
	}
	
	private void loadUserImage() {
		try {
			// A missing imgUrl yields null and skips the download; any exception is printed and no
			// image is requested.
			String userImgUrl = this.userInfoProxy.getStringOrNull("imgUrl");
			if(Log.D){
				Log.d("Temp", "setUserImage url -->> " + userImgUrl);
			}
			if (!TextUtils.isEmpty(userImgUrl)) {
				HttpSetting httpSettings = new HttpSetting();
				httpSettings.setType(5000);
				httpSettings.setUrl(this.userInfoProxy.getString("imgUrl"));
				httpSettings.setListener(new UserImageLoadCallback(this));
				HttpGroup httpgroup = HttpGroupUtils.getHttpGroupaAsynPool();
				httpgroup.add(httpSettings);
			}

		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
	
	final void setHelloText(){
		this.welcomeText.setText(getString(R.string.pg_my_jd_hello, LoginUser.getPin()));
	}
	
	final void setBalanceText(){
		
		try {
  			// A missing left_balance makes get throw JSONException, caught below, and the balance
  			// stays as it was; an empty value becomes 0.0 and shows as 0.00. The amount is
  			// reformatted to two decimals, for example 12.5 becomes 12.50, and wrapped in a red
  			// font tag that Html.fromHtml renders.
  			String onlineMoney = TextUtils.isEmpty((CharSequence)this.userInfo.get("left_balance")) ? "0.0" : this.userInfo.get("left_balance").toString();
  			String tempStr = new DecimalFormat("0.00").format(Float.valueOf(onlineMoney));
  			String score = (TextUtils.isEmpty((CharSequence)this.userInfo.get("score")) ? "" : new StringBuilder(" ").append(this.userInfo.get("score").toString()).toString());
			
			String yuE = new StringBuilder(getString(R.string.pg_my_jd_blance)).append("<font color='#CC0000'>").append(" ").append(tempStr).append("</font>").toString();
			((TextView) this.rootView.findViewById(R.id.user_balance)).setText(Html.fromHtml(yuE));
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	final void updateExtras(){
		
	}
	
	private void loadOrderStats() {
		JSONObjectProxy orderInfo = null;
		
		try {
			// Rows are built from this fixed literal of three entries, each with a functionId,
			// name, count, icon and url.
			orderInfo = new JSONObjectProxy(new JSONObject("{\"JdOrderStat\":[{\"icon\":\"2130838016\",\"functionId\":\"unfinishedOrder\",\"count\":1,\"url\":\"\",\"name\":\"订单状态速查\"},{\"icon\":\"2130838014\",\"functionId\":\"waite4Payment\",\"count\":0,\"url\":\"\",\"name\":\"待付款订单\"},{\"icon\":\"2130838015\",\"functionId\":\"allOrdersFunctionList\",\"count\":4,\"url\":\"\",\"name\":\"全部订单\"}]}"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (orderInfo == null && LoginUser.isLoggedIn())
			loadOrderInfo(this.userPin);
		else {
			this.addOrderStats(JdOrderStat.parseList(orderInfo.getJSONArrayOrNull("JdOrderStat")));
		}
	
	}
	
	private void loadOrderInfo(String pin) {
		// Skipped once rows are shown. Otherwise it queues the order info request for the pin and
		// allows a local file cache of 30 * 60 * 1000 = 1,800,000 ms, that is 30 minutes.
		if (this.orderLoaded)
			return;
		HttpSetting setting = new HttpSetting();
		setting.setFunctionId("jdHomeOrderInfo");
		setting.putJsonParam("pin" , pin);
		setting.setEffect(1);
		setting.setLocalFileCache(true);
		setting.setLocalFileCacheTime(30 * 60 * 1000);
		setting.setNotifyUser(true);
		setting.setListener(new OrderInfoListener(this));
		HttpGroup httpgroup = HttpGroupUtils.getHttpGroupaAsynPool();
		httpgroup.add(setting);
	}
	void logout(Activity mActivity){
		if(Log.D) {
			Log.d("LoginActivity", " onLogout --> ");
		}
		// Queues the logout request, then clears local state: the user state is marked off, the
		// saved login flag and remembered cookies are turned off, the local cart is emptied and
		// EasyBuyState is reset.
		HttpSetting httpSetting = new HttpSetting();
		httpSetting.setFunctionId("logout");
		httpSetting.setListener(new UserInfoListener(this));
		HttpGroup httpGroup = HttpGroupUtils.getHttpGroupaAsynPool();
		httpGroup.add(httpSetting);
		LoginUser.setUserStateOff(true);
		// 删除本地保存的免登录标记
		CommonUtil.getJdSharedPreferences().edit().putBoolean("login", false).commit();
		if (Log.D)
			Log.d("LoginActivity", " --> isRemember setRemember false: ");
		LoginCookies.setRemember(false);
		ShoppingCartController.clearLocalCart();
		EasyBuyState.reset();
		if(Log.D) {
			Log.d("LoginActivity", " onLogout --> ");
		}
	} 



	
	void addOrderStats(List<JdOrderStat> orderStats) {
		// Clearing first makes a repeated call replace the rows instead of appending to them.
		this.orderContainer.removeAllViews();
		for (int i = 0; i < orderStats.size(); i++) {
			MyItemsView orderItem = new MyItemsView(getActivity());
			JdOrderStat orderStat = (JdOrderStat) orderStats.get(i);
			// Null entries are skipped, but the index still counts them when the background is
			// chosen.
			if (orderStat != null) {
				orderItem.bindStat(orderStat);
				View orderView = orderItem.getView();
			
				// The click target is fixed by the login state at the time the rows are built.
				if(LoginUser.isLoggedIn()){
					orderView.setOnClickListener(new OrderStatClickListener(this, orderStat));					
				} else{
					orderView.setOnClickListener(new MineSettingsClickListener(this));
				}
				// Index 0 gets the top background, the last index the bottom one and the rest the
				// middle one; the three-entry literal gives top, middle, bottom, and a single row
				// gets only the top background.
				if(0 == i){
					orderView.setBackgroundResource(R.drawable.stuan_list_up_bg_selector);
				} else if(i == orderStats.size()-1){
					orderView.setBackgroundResource(R.drawable.stuan_list_down_bg_selector);
				}else {
					orderView.setBackgroundResource(R.drawable.stuan_list_middle_bg_selector);
				}
				
				// Each row is 48 dp tall, converted with the screen density; for example, 48 * 2.0
				// = 96 px.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)(48*DPIUtil.getDensity()));
				orderView.setLayoutParams(params);
				this.orderContainer.addView(orderView);
			}
		}

		this.orderContainer.setVisibility(View.VISIBLE);
		this.orderLoaded = true;
	}
	 private void setDefaultPhoto() {
		  // Uses the saved photo file when photoManager has one, otherwise the bundled portrait.
		  // An error is printed and leaves bmp null, so nothing is posted; a loaded bitmap is
		  // applied through postToHandler.
		  Bitmap bmp = null;
		  try {
		   File file =  this.photoManager.getPhotoFile();
		   if ((file != null) &&(file.exists())) {
		    if(Log.D){
		     Log.d("Temp", "file setDefaultUserPhoto-->> " + file.getAbsolutePath());
		    }
		    bmp = BitmapFactory.decodeFile(file.getAbsolutePath()); 
		   }else {
		    BitmapDrawable bmpDraw = (BitmapDrawable)getResources().getDrawable(R.drawable.stuan_portrait_image);
		    bmp = bmpDraw.getBitmap();
		   }
		  
		  } catch (Resources.NotFoundException e) {
		   e.printStackTrace();
		  } catch (Exception e) {
		   e.printStackTrace();
		  }
		  if(bmp != null){
			  postToHandler(new MineAvatarRunnable(this, bmp));
		  }
		 }
	final void gotoLogin(){
		// Request code 9901 must match the check in onActivityResult, which reloads user data
		// after a successful login.
		Intent loginIntent = new Intent(context, LoginActivity.class);
		loginIntent.putExtra("extra_from_page",  "from_page_personal");
		startActivityForResult(loginIntent, 9901);
	}
}
