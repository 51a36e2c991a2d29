/*
 * Product review panel where a tab bar switches between four lists (all, good, medium, bad), each
 * fed by its own paging adapter that asks the comment API for ten reviews per page.
 * loadCommentCount stores the product id and requests per-rating counts. updateTabCounts must run
 * with goodCount, middleCount, badCount and the three labels already set, because it rebuilds the
 * adapters, the ratio header and the tab texts from them. showList relies on those adapters, so it
 * needs updateTabCounts first. showList stores the chosen score in scoreFilter, which every later
 * page request reads.
 */
package com.weltetia.app.stuan.home;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansabex.loopj.android.http.RequestParams;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.api.ApiService;
import com.weltetia.app.stuan.model.CommentItem;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentListLayout extends RelativeLayout{
	/**
	 * Product id sent with every comment and count request; set by loadCommentCount.
	 */
	private long wareId;
	Context context;
	/**
	 * Ratio header on allList, kept so setupAdapters can remove it before adding a new one.
	 */
	private CommentRatioView evaluateView;
	private RelativeLayout contentView;// 显示widget的view
	private ListView allList;// 全部ListView
	private ListView goodList;// 好评ListView
	private ListView middleList;// 中评ListView
	private ListView badList;// 差评ListView
	private RadioGroup commentTabs;// tabs的布局
	RadioButton allTab;// 全部button
	RadioButton goodTab;// 好评button
	RadioButton middleTab;// 中评button
	RadioButton badTab;// 差评button
	private LinearLayout loadingView;// 分页使用的加载提示layout
	private CommentListAdapter allAdapter;
	private CommentListAdapter goodAdapter;
	private CommentListAdapter middleAdapter;
	private CommentListAdapter badAdapter;
	/**
	 * Tab captions; updateTabCounts sets each one and appends the matching count after it.
	 */
	String goodLabel, middleLabel, badLabel;
	/**
	 * Score of the shown list (0 all, 5 good, 3 medium, 1 bad), read by
	 * CommentListAdapter.buildParams for every later page request.
	 */
	private int scoreFilter = 0;
	/**
	 * Review counts per rating; their sum is the total given to the all-reviews adapter and to the
	 * ratio header.
	 */
	int goodCount, middleCount, badCount;
	public CommentListLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		// Inflating with this as root attaches the layout to this view and returns the root, so
		// contentView is this layout itself.
		contentView = (RelativeLayout) RelativeLayout.inflate(context, R.layout.comment_list_activity, this);
		this.allList = (ListView) contentView.findViewById(R.id.comment_list_content_all);
		this.goodList = (ListView) contentView.findViewById(R.id.comment_list_content_good);
		this.middleList = (ListView) contentView.findViewById(R.id.comment_list_content_middle);
		this.badList = (ListView) contentView.findViewById(R.id.comment_list_content_bad);
		// tabs的处理
		this.commentTabs = (RadioGroup) contentView.findViewById(R.id.product_comments);
		this.allTab = (RadioButton) contentView.findViewById(R.id.product_comment_all);
		this.goodTab = (RadioButton) contentView.findViewById(R.id.product_comment_good);
		this.middleTab = (RadioButton) contentView.findViewById(R.id.product_comment_center);
		this.badTab = (RadioButton) contentView.findViewById(R.id.product_comment_bad);
		this.commentTabs.check(R.id.product_comment_all);
		this.allTab.setText(R.string.comment_list_all);
		// tabs的点击事件
		CommentTabClickListener tabClickListener = new CommentTabClickListener(this);
		// All four tabs share one CommentTabClickListener, which is given this layout.
		this.allTab.setOnClickListener(tabClickListener);
		this.goodTab.setOnClickListener(tabClickListener);
		this.middleTab.setOnClickListener(tabClickListener);
		this.badTab.setOnClickListener(tabClickListener);
		// One loading footer, inflated without a parent, is shared by all four adapters as their
		// paging indicator.
		this.loadingView = (LinearLayout) LinearLayout.inflate(this.context,R.layout.loading, null);
		this.loadingView.setGravity(Gravity.CENTER);
	}

	/**
	 * Rebuilds the adapters and header first, then sets each tab to its label and appends the
	 * count in red, e.g. goodCount 12 gives the good tab its label followed by a red "12". A
	 * second call replaces the text rather than adding a second count, since setText resets it
	 * before append.
	 */
	final void updateTabCounts(){
		setupAdapters();
        String lbl = goodLabel;
        goodTab.setText(lbl);
        
        lbl = middleLabel;
        middleTab.setText(lbl);
        
        lbl = badLabel;
        badTab.setText(lbl);
        SpannableStringBuilder tmp;
        lbl = new StringBuilder(String.valueOf(goodCount)).toString();
        tmp = new SpannableStringBuilder(lbl);
        // The span runs from 0 to the full length so every digit is red; SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps it from spreading to text inserted at its edges.
        tmp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_red)), 0, tmp.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        goodTab.append(tmp);
        
        lbl = new StringBuilder(String.valueOf(middleCount)).toString();
        tmp = new SpannableStringBuilder(lbl);
        tmp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_red)), 0, tmp.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        middleTab.append(tmp);
        
        lbl = new StringBuilder(String.valueOf(badCount)).toString();
        tmp = new SpannableStringBuilder(lbl);
        tmp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_red)), 0, tmp.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        badTab.append(tmp);
    }

	/***
     * 显示/隐藏评论项
     * 
     * @param value
     */
    void showList(int value) {
        // Stored before switching so that pages loaded later by any adapter ask for this score.
        this.scoreFilter = value;
        // All four are hidden first so only the chosen list shows; a value other than 5, 3, 1 or 0
        // leaves every list hidden and refreshes none.
        allList.setVisibility(View.GONE);
        goodList.setVisibility(View.GONE);
        middleList.setVisibility(View.GONE);
        badList.setVisibility(View.GONE);
        switch (value) {
        case 5:
            goodList.setVisibility(View.VISIBLE);
            goodAdapter.refresh();
            break;
        case 3:
            middleList.setVisibility(View.VISIBLE);
            middleAdapter.refresh();
            break;
        case 1:
            badList.setVisibility(View.VISIBLE);
            badAdapter.refresh();
            break;
        case 0:
            allList.setVisibility(View.VISIBLE);
            allAdapter.refresh();
            break;
        }
    }

    // Static entry point for switching the visible list from outside the class.
    static void showList(CommentListLayout layout, int value) {
        layout.showList(value);
    }
    
    /**
     * Header for the all-reviews list that draws the good-review percentage in large text, a tip,
     * three labels, and three bars whose red fill is proportional to the good, medium and bad
     * share of the total.
     */
    class CommentRatioView extends View{
		private Paint textPaint = new Paint();
		private Paint strokePaint = new Paint();
		private Paint fillPaint = new Paint();
		private RectF rect = new RectF();
		private Resources resources = null;
		/**
		 * Counts copied at construction; totalCount is their sum and the divisor for the
		 * percentage and for every bar.
		 */
		private int goodCount,middleCount,badCount,totalCount;
		/**
		 * White bar bounds (whiteLeft to whiteRight) and red fill bounds (redLeft to redRight),
		 * with a top and bottom per row, all read from dimension resources.
		 */
		private float whiteLeft,whiteRight,redLeft,redRight,goodTop,goodBottom,goodTopRed,goodBottomRed,
				neutralTop,neutralBottom,neutralTopRed,neutralBottomRed,badTop,badBottom,badTopRed,badBottomRed;
		/**
		 * Text positions and sizes; textX, textXMid and textXLong are the percentage x positions
		 * for one-, two- and three-digit values.
		 */
		private float  percentageX,percentageY,goodTextX,goodTextY,neutralTextX,neutralTextY,badTextX,badTextY
				,textX,textXMid,textXLong,textY,smallTextSize,centerTextSize,bigTextSize;
		private int crimsonColor;
		private String goodLabelText,goodTipText,neutralLabelText,badLabelText;
		public CommentRatioView(Context context,int good,int middle,int bad) {
			super(context);
			this.textPaint.setAntiAlias(true);
			this.goodCount = good;
			this.middleCount = middle;
			this.badCount = bad;
			this.totalCount = this.goodCount+this.middleCount+this.badCount;
			this.resources = context.getResources();
			this.whiteLeft = resources.getDimension(R.dimen.left_white);
			this.whiteRight = resources.getDimension(R.dimen.right_white);
			this.redLeft = resources.getDimension(R.dimen.left_red);
			this.redRight = resources.getDimension(R.dimen.right_red);
			this.goodTop = resources.getDimension(R.dimen.good_top);
			this.goodBottom = resources.getDimension(R.dimen.good_bottom);
			this.goodTopRed = resources.getDimension(R.dimen.good_top_red);
			this.goodBottomRed = resources.getDimension(R.dimen.good_bottom_red);
			this.neutralTop = resources.getDimension(R.dimen.neutral_top);
			this.neutralBottom = resources.getDimension(R.dimen.neutral_bottom);
			this.neutralTopRed = resources.getDimension(R.dimen.neutral_top_red);
			this.neutralBottomRed = resources.getDimension(R.dimen.neutral_bottom_red);
			this.badTop = resources.getDimension(R.dimen.bad_top);
			this.badBottom = resources.getDimension(R.dimen.bad_bottom);
			this.badTopRed = resources.getDimension(R.dimen.bad_top_red);
			this.badBottomRed = resources.getDimension(R.dimen.bad_bottom_red);
			this.percentageX = resources.getDimension(R.dimen.percentage_text_x);
			this.percentageY = resources.getDimension(R.dimen.percentage_text_y);
			this.goodTextX = resources.getDimension(R.dimen.good_text_x);
			this.goodTextY = resources.getDimension(R.dimen.good_text_y);
			this.neutralTextX = resources.getDimension(R.dimen.neutral_text_x);
			this.neutralTextY = resources.getDimension(R.dimen.neutral_text_y);
			this.badTextX = resources.getDimension(R.dimen.bad_text_x);
			this.badTextY = resources.getDimension(R.dimen.bad_text_y);
			this.smallTextSize = resources.getDimension(R.dimen.small_textsize);
			this.bigTextSize = resources.getDimension(R.dimen.big_textsize);
			this.centerTextSize = resources.getDimension(R.dimen.center_textsize);
			this.crimsonColor = resources.getColor(R.color.crimson);
			this.textX = resources.getDimension(R.dimen.text_x);
			this.textXMid = resources.getDimension(R.dimen.text_x_2);
			this.textXLong = resources.getDimension(R.dimen.text_x_3);
			this.textY = resources.getDimension(R.dimen.text_y);
			this.goodLabelText = resources.getString(R.string.comment_list_g);
			this.goodTipText = resources.getString(R.string.comment_goodtip);
			this.neutralLabelText = resources.getString(R.string.comment_list_c);
			this.badLabelText = resources.getString(R.string.comment_list_b);
		}
		

		@Override
		protected void onDraw(Canvas canvas) {
			String pathText;
			float pathTextX = textX;
			float goodRate, cRate,bRate,goodRedEndX,cRedEndX,bRedEndX;
			textPaint.setColor(crimsonColor);
			textPaint.setTextSize(bigTextSize);
			textPaint.setTypeface(Typeface.DEFAULT_BOLD);
			// The percentage is truncated, not rounded: 7 good of 9 is 77.7, shown as "77%".
			pathText = new StringBuilder(String.valueOf((int) (1.0f * goodCount / totalCount * 100))).append("%").toString();
			// length - 1 drops the "%" to count digits: "77%" gives 2 and selects textXMid, "100%"
			// gives 3 and selects textXLong.
			switch (pathText.length()-1) {
			case 1:
				pathTextX = textX;
				break;
			case 2:
				pathTextX = textXMid;
				break;
			case 3:
				pathTextX = textXLong;
				break;
			}
			canvas.drawText(pathText, pathTextX, textY, textPaint);
			textPaint.setTextSize(centerTextSize);
			textPaint.setColor(Color.GRAY);
			textPaint.setTypeface(Typeface.DEFAULT);
			canvas.drawText(goodTipText, percentageX, percentageY, textPaint);
			textPaint.setTextSize(smallTextSize);
			canvas.drawText(goodLabelText, goodTextX, goodTextY, textPaint);
			canvas.drawText(neutralLabelText, neutralTextX, neutralTextY, textPaint);
			canvas.drawText(badLabelText, badTextX, badTextY, textPaint);
			// The text paint, in its default fill style, paints the white background of each bar.
			textPaint.setColor(Color.WHITE);
			rect.set(whiteLeft, goodTop, whiteRight, goodBottom);
			canvas.drawRect(rect, textPaint);
			rect.set(whiteLeft, neutralTop, whiteRight, neutralBottom);
			canvas.drawRect(rect, textPaint);
			rect.set(whiteLeft, badTop, whiteRight, badBottom);
			canvas.drawRect(rect, textPaint);
			// Gray 1-pixel outlines are drawn over the white rectangles.
			strokePaint.setColor(Color.GRAY);
			strokePaint.setStyle(Paint.Style.STROKE);
			strokePaint.setStrokeWidth(1);
			rect.set(whiteLeft, goodTop, whiteRight, goodBottom);
			canvas.drawRect(rect, strokePaint);
			rect.set(whiteLeft, badTop, whiteRight, badBottom);
			canvas.drawRect(rect, strokePaint);
			rect.set(whiteLeft, neutralTop, whiteRight, neutralBottom);
			canvas.drawRect(rect, strokePaint);
			fillPaint.setColor(crimsonColor);
			// Pixels per percent of the red track, recomputed the same way for each bar. Example:
			// redLeft 10 and redRight 210 give 2, so 1 medium review of 4 (25%) ends the red fill
			// at 25 * 2 + 10 = 60.
			goodRate = (redRight - redLeft) / (100 - 0);
			goodRedEndX = (float) goodCount / (float) totalCount * 100 * goodRate+ redLeft;
			rect.set(redLeft, goodTopRed, goodRedEndX, goodBottomRed);
			canvas.drawRect(rect, fillPaint);
			cRate = (redRight - redLeft) / (100 - 0);
			cRedEndX = (float) middleCount / (float) totalCount * 100 * cRate+ redLeft;
			rect.set(redLeft, neutralTopRed, cRedEndX, neutralBottomRed);
			canvas.drawRect(rect, fillPaint);
			bRate = (redRight - redLeft) / (100 - 0);
			bRedEndX = (float) badCount / (float) totalCount * 100 * bRate+ redLeft;
			rect.set(redLeft, badTopRed, bRedEndX, badBottomRed);
			canvas.drawRect(rect, fillPaint);

			super.onDraw(canvas);
		}
	}
	
	/**
	 * Paging adapter for one review list; all four instances share the outer layout's wareId,
	 * scoreFilter and loading footer. Load results are not handled in the callbacks but posted to
	 * the handler as tasks.
	 */
	class CommentListAdapter extends EndlessListAdapter {
		ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
		final CommentListLayout layout = CommentListLayout.this;
		public CommentListAdapter(Context context, ListView listView,RequestParams params, View loadingView, int totalCount) {
			super(context, listView, params, loadingView, totalCount);
			// Handler() binds to the looper of the thread that builds the adapter, so tasks posted
			// from the load callbacks run on that thread.
			this.handler = new Handler();
		}
		@Override
		public RequestParams buildParams() {
			RequestParams params = new RequestParams();
			params.put("functionId", "comment");
			JSONObject obj = new JSONObject();
			try {
				obj.put("wareId", new StringBuilder(String.valueOf(wareId)).toString());
				// Next page number from items already loaded at 10 per page: 0 loaded gives page
				// 1, 20 gives 3, and 25 also gives 3 because of integer division.
				obj.put("page", (this.getCount() / 10) + 1);
				obj.put("pagesize", "10");
				// Uses the outer scoreFilter rather than a per-adapter score, so the page fetched
				// follows the currently shown tab.
				obj.put("score", scoreFilter);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			params.put("body", obj.toString());
			return params;

		}
		@Override
		public void onLoadFailed(Throwable error) {
			// Both failure and success hand their work to the handler instead of touching the list
			// here.
			this.handler.post(new CommentNetworkErrorTask(this));

		}
		@Override
		public void onLoadSuccess(JSONObject response) {
			this.handler.post(new CommentAddTask(this, response));

		}

		@Override
		public void resetData() {
			// Empties the backing list; getCount then returns 0, so the next buildParams asks for
			// page 1.
			this.comments.clear();
		}

		@Override
		public int getCount() {
			return comments.size();
		}

		@Override
		public Object getItem(int position) {
			return comments.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CommentItem item = (CommentItem) this.getItem(position);
			// 复用convertView
			CommentViewHolder holder = null;
			// A recycled view is reused only if it carries a holder tag; otherwise a fresh row is
			// inflated and its child views are looked up once and cached in the tag.
			if (convertView == null || convertView.getTag() == null) {
				convertView = RelativeLayout.inflate(CommentListLayout.this.context,
						R.layout.comment_list_item, null);

				holder = new CommentViewHolder();
				holder.titleView = (TextView) convertView
						.findViewById(R.id.comment_list_item_title);
				holder.usernameView = (TextView) convertView
						.findViewById(R.id.comment_list_item_username);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.comment_list_item_insertTime);
				holder.contentView = (TextView) convertView
						.findViewById(R.id.comment_list_item_content);
				holder.scoreBar = (RatingBar) convertView
						.findViewById(R.id.comment_list_item_score);
				convertView.setTag(holder);
			} else {
				holder = (CommentViewHolder) convertView.getTag();
			}
			holder.titleView.setText(item.getTitle());
			holder.usernameView.setText(item.getUsername());
			holder.timeView.setText(item.getInsertTime());
			// The shown text is the comment_list_content string resource followed by the review
			// body.
			holder.contentView.setText(new StringBuilder(String.valueOf(CommentListLayout.this.context.getString(R.string.comment_list_content))).append(item.getContent()).toString());
			holder.scoreBar.setRating(item.getScore().intValue());// 设置评论的星数
			// The white background is set on every bind, so new and recycled rows look alike.
			convertView.setBackgroundColor(Color.WHITE);
			return convertView;
		}

	}
	/**
	 * Row child views cached in the row's tag by getView, so each inflated row looks them up only
	 * once.
	 */
	static class CommentViewHolder {
		private TextView titleView;
		private TextView usernameView;
		private TextView timeView;
		private TextView contentView;
		private RatingBar scoreBar;
	}
	
	/**
	 * First-page request for one list: page "1", ten per page, score as a string (0 all, 5 good, 3
	 * medium, 1 bad). Later pages come from CommentListAdapter.buildParams, which sends page and
	 * score as numbers and takes the score from scoreFilter.
	 */
	private RequestParams buildCommentParams(int score) {
		RequestParams params = new RequestParams();
		params.put("functionId", "comment");
		JSONObject obj = new JSONObject();
		try {
			obj.put("wareId", new StringBuilder(String.valueOf(wareId)).toString());
			obj.put("page", "1");
			obj.put("pagesize", "10");
			obj.put("score", new StringBuilder(String.valueOf(score)).toString());
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		params.put("body", obj.toString());
		return params;

	}
	
	/**
	 * Count request carrying only functionId commentCount and the product id as a string; the
	 * parameter shadows the field, and loadCommentCount passes the same value.
	 */
	private RequestParams buildCountParams(long wareId) {
		RequestParams params = new RequestParams();
		params.put("functionId", "commentCount");
		JSONObject obj = new JSONObject();
		try {
			obj.put("wareId", new StringBuilder(String.valueOf(wareId)).toString());
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		params.put("body", obj.toString());
		return params;

	}
	
	private void setupAdapters() {
        // Removes the previous header so repeated calls do not stack several ratio views above the
        // list.
        if (allList.getHeaderViewsCount() > 0 && evaluateView != null) {
            allList.removeHeaderView(evaluateView);
        }
        evaluateView = new CommentRatioView(context, goodCount, middleCount,badCount);
        // AbsListView.LayoutParams is used because the view becomes a ListView header; its height
        // comes from a dimension resource.
        evaluateView.setLayoutParams(new AbsListView.LayoutParams(
                LayoutParams.MATCH_PARENT, (int) getResources().getDimension(
                R.dimen.evaluateview_hight)));
        allList.addHeaderView(evaluateView);

        // The all list's total is the sum of the three counts; each other adapter gets its own
        // count.
        allAdapter = new CommentListAdapter(context, allList, buildCommentParams(0), loadingView, goodCount + middleCount + badCount);

        goodAdapter = new CommentListAdapter(context, goodList, buildCommentParams(5), loadingView, goodCount);
        
        middleAdapter = new CommentListAdapter(context, middleList, buildCommentParams(3), loadingView, middleCount);
        
        badAdapter = new CommentListAdapter(context, badList, buildCommentParams(1), loadingView, badCount);

        // Only the all list is refreshed here; the others are refreshed when showList selects
        // them.
        allAdapter.refresh();

    }
	
	/**
	 * Stores wareId, which every later request reads, then asks ApiService for the per-rating
	 * counts with a CommentScoreResponseHandler bound to this layout.
	 */
	public void loadCommentCount(long wareId) {
        this.wareId = wareId;

        CommentScoreResponseHandler handler = new CommentScoreResponseHandler(
                this);

        ApiService.getInstance(context).getCommentCount(true, true,
                buildCountParams(wareId), handler);

    }
	
}
