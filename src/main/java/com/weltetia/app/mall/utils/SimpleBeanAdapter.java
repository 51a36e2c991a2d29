/*
 * Adapter that inflates one layout per row and fills it by pairing each name in from with the view
 * id at the same index in to, reading the value from the row object by map lookup or reflection.
 * For each pair a SubViewHolder carries position, view and value to an optional ViewBinder; when
 * the binder is absent or returns false, bindDefault sets text, a drawable resource or an image
 * URL. Subclasses change image loading by overriding showImage.
 */
package com.weltetia.app.mall.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * 把对象（或Map）的属性按名称绑定到条目布局中的视图上
 */
public class SimpleBeanAdapter extends BaseAdapter {

	/**
	 * 自定义绑定，返回true表示已处理
	 */
	public interface ViewBinder {
		/**
		 * Returning false lets bindDefault handle the view.
		 */
		boolean bind(SubViewHolder holder);
	}

	/**
	 * 条目中一个子视图及其数据
	 */
	public static class SubViewHolder {
		private SimpleBeanAdapter adapter;
		private int position;
		private int subViewId;
		private View subView;
		private Object subData;

		public SubViewHolder(SimpleBeanAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		/**
		 * Copies adapter, position, view id, view and data from another holder.
		 */
		public SubViewHolder(SubViewHolder holder) {
			this(holder.adapter, holder.position);
			subViewId = holder.subViewId;
			subView = holder.subView;
			subData = holder.subData;
		}

		public SimpleBeanAdapter getAdapter() {
			return adapter;
		}

		public int getPosition() {
			return position;
		}

		public int getSubViewId() {
			return subViewId;
		}

		public void setSubViewId(int subViewId) {
			this.subViewId = subViewId;
		}

		public View getSubView() {
			return subView;
		}

		public void setSubView(View subView) {
			this.subView = subView;
		}

		public Object getSubData() {
			return subData;
		}

		public void setSubData(Object subData) {
			this.subData = subData;
		}
	}

	private final Context context;
	/**
	 * The caller's list itself is kept, so addAllBean and replaceAllBean change it in place and
	 * callers still need notifyDataSetChanged.
	 */
	private List data;
	private final int resource;
	private final String[] from;
	private final int[] to;
	private ViewBinder viewBinder;

	public SimpleBeanAdapter(Context context, List data, int resource, String[] from, int[] to) {
		this.context = context;
		this.data = data;
		this.resource = resource;
		this.from = from;
		this.to = to;
	}

	public void setViewBinder(ViewBinder viewBinder) {
		this.viewBinder = viewBinder;
	}

	public void addAllBean(List list) {
		data.addAll(list);
	}

	public void replaceAllBean(List list) {
		data.clear();
		data.addAll(list);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across changes to the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled row is re-bound for every mapped view, so values from its previous position
		// are overwritten.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(resource, parent, false);
		}
		Object bean = getItem(position);
		// from must be at least as long as to; names past its length are ignored.
		for (int i = 0; i < to.length; i++) {
			SubViewHolder holder = new SubViewHolder(this, position);
			holder.setSubViewId(to[i]);
			holder.setSubView(view.findViewById(to[i]));
			holder.setSubData(getProperty(bean, from[i]));
			// Ids missing from the layout are skipped, and the binder is not called for them.
			if (holder.getSubView() != null && (viewBinder == null || !viewBinder.bind(holder))) {
				bindDefault(holder);
			}
		}
		return view;
	}

	/**
	 * 默认绑定：文字视图显示文字，图片视图显示资源或网络图片
	 */
	protected void bindDefault(SubViewHolder holder) {
		View view = holder.getSubView();
		Object value = holder.getSubData();
		if (view instanceof TextView) {
			((TextView) view).setText(value == null ? "" : value.toString());
		} else if (view instanceof ImageView) {
			// Integer values are treated as drawable resource ids; anything else goes through
			// toString as a URL, and null passes null to showImage.
			if (value instanceof Integer) {
				((ImageView) view).setImageResource((Integer) value);
			} else {
				showImage((ImageView) view, value == null ? null : value.toString());
			}
		}
	}

	protected void showImage(ImageView view, String url) {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, view);
	}

	/**
	 * 依次取 Map 的值、getXxx()/isXxx() 的返回值、同名字段
	 */
	static Object getProperty(Object bean, String name) {
		if (bean == null) {
			return null;
		}
		if (bean instanceof Map) {
			return ((Map) bean).get(name);
		}
		// name must be non-empty; "price" tries getPrice(), then isPrice(), then a field named
		// price.
		String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
		for (String prefix : new String[] { "get", "is" }) {
			try {
				// getMethod finds public methods, inherited ones included; any failure, even one
				// thrown by the getter, moves on to the next prefix.
				Method method = bean.getClass().getMethod(prefix + suffix);
				return method.invoke(bean);
			} catch (Exception e) {
				// 没有该方法，继续尝试
			}
		}
		try {
			// getDeclaredField looks only at the object's own class, not superclasses;
			// setAccessible lets private fields be read.
			Field field = bean.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(bean);
		} catch (Exception e) {
			return null;
		}
	}
}
