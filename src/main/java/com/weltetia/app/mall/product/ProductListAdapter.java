/*
 * Draws each product row on top of the base adapter's field binding. It alternates row backgrounds
 * and fills the formatted jd price and the market price from a ProductCartDisplay. Only for the
 * category and search sources does it also show the rating, the comment count and up to two
 * promotion marks. A row whose item is null keeps only the base binding and background.
 */
package com.weltetia.app.mall.product;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.entity.display.ProductCartDisplay;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

/**
 * 商品列表的适配器
 */
class ProductListAdapter extends MySimpleAdapter {
	
	final ProductListPanel outer;
    
    ProductListAdapter(ProductListPanel outer, MyActivity activity, List list, int resource, String[] from, int[] to) {
    	
        super(activity, list, resource, from, to);
    	this.outer = outer;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        // The base adapter binds the mapped fields first; everything below overrides or adds to
        // that view.
        View v = super.getView(position, convertView, parent);
        // 单双行颜色区分
        if (position%2 == 1) {
            // Odd positions use the even-row drawable; for example, position 3 gets
            // product_list_even_row.
            v.setBackgroundResource(R.drawable.product_list_even_row);
        } else {
            v.setBackgroundResource(R.drawable.product_list_odd_row);
        }
        
        Product p = (Product) getItem(position);
        
        if (p != null) {
            // 加载价格
            ProductCartDisplay cd = new ProductCartDisplay(outer.activity, p);
            
            // 加载京东价格
            TextView jdPriceView = (TextView) v.findViewById(R.id.product_item_jdPrice);
            // 加载商城价格
            TextView martPriceView = (TextView) v.findViewById(R.id.product_item_martPrice);
            // An empty jd price gives empty text rather than the format string filled with
            // nothing.
            jdPriceView.setText(TextUtils.isEmpty(p.getJdPrice()) ? "" : outer.activity.getString(R.string.pg_home_jdpirce, p.getJdPrice()));
            martPriceView.setText(cd.getMarketPrice());
            
            // 加载评分与评论数目
            RatingBar ratingBar = (RatingBar) v.findViewById(R.id.product_item_score);
            TextView commentNumber = (TextView) v.findViewById(R.id.product_item_commentNumber);
            // For any other source type, rating and comment count are hidden and the mark images
            // are not touched in this branch.
            if (!TextUtils.equals(outer.activity.sourceType, "category") && !TextUtils.equals(outer.activity.sourceType, "search")){
                ratingBar.setVisibility(View.GONE);
                commentNumber.setVisibility(View.GONE);
            }
            else{
                ImageView image = (ImageView) v.findViewById(R.id.product_item_mark_image_left);
                ImageView image2 = (ImageView) v.findViewById(R.id.product_item_mark_image_right);
                
                Integer totalCount = p.getTotalCount();// 评论数
                Long averageScore = p.getAverageScore();
                // Both values are needed; if either is null, both the rating and the comment count
                // are hidden.
                if (totalCount == null || averageScore == null) {
                    commentNumber.setVisibility(View.GONE);
                    ratingBar.setVisibility(View.GONE);
                    
                } else {
                    commentNumber.setText(outer.activity.getString(R.string.productlist_comment_count, String.valueOf(totalCount)));
                    // The Long score is unboxed and widened to the float that setRating takes.
                    ratingBar.setRating(averageScore);
                    // Set visible explicitly, because a recycled view may have hidden them for an
                    // earlier row.
                    commentNumber.setVisibility(View.VISIBLE);
                    ratingBar.setVisibility(View.VISIBLE);
                }
                
                // 是否有赠品
                if(p.getIsPromotionJiang()){
                    image2.setVisibility(View.VISIBLE);
                    if(p.getIsPromotionZeng()){
                        image2.setImageResource(R.drawable.android_productlist_zeng);
                        image.setVisibility(View.VISIBLE);
                        image.setImageResource(R.drawable.android_productlist_jiang);
                    }else{
                        image2.setImageResource(R.drawable.android_productlist_jiang);
                        image.setVisibility(View.GONE);
                    }
                }else{
                    image.setVisibility(View.GONE);
                    if(p.getIsPromotionZeng()){
                        image2.setVisibility(View.VISIBLE);
                        image2.setImageResource(R.drawable.android_productlist_zeng);
                    }
                    else
                        image2.setVisibility(View.GONE);
                }
            }
        }
        
        return v;
    }
}
