/*
 * Edits the order's invoice choices: a personal or company header (with a company name), and the
 * invoice content for book and non-book goods. onCreate wires the views, pre-checks the header
 * from the invoice saved in LastOrderInfo, then starts three asynchronous requests whose listeners
 * call handleResponse with a type tag. The "types" and "books" responses trigger posted UI
 * updates, while the "generals" response is only stored until the non-book category is chosen. The
 * two content indexes chosen here become content Ids in saveInvoiceInfo, which writes the result
 * back to LastOrderInfo.
 */
package com.weltetia.app.mall.shopping;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.weltetia.app.mall.entity.LastOrderInfo;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.ui.StuanTitle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发票：普通发票，个人或单位抬头，图书和非图书商品各选一种发票内容；确定时保存并以结果码 4 返回
 */
public class ReceiptInfoEditActivity extends MyActivity {

	final String TAG = "ReceiptInfoEditActivity", tag = TAG;
	View bookTypeView, nonBookTypeView, invoiceContentTitle, invoiceContentBox, invoiceContentLabel;
	TextView invoiceContentText, invoiceTypeText;
	EditText companyNameEdit;
	String companyName;
	boolean companySelected, personalSelected, hideInvoiceContent;
	String[] invoiceContentNames;
	// 图书内容和非图书内容的所选位置
	int selectedContentIndex = -1, invoiceContentIndex = -1;
	/**
	 * Responses by tag: invoiceContentsJson holds "books", invoiceData holds "generals" and
	 * invoiceInfoJson holds "types".
	 */
	JSONObjectProxy invoiceContentsJson, invoiceData, invoiceInfoJson;
	private boolean bookSelected;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.receipt_edit);
		((StuanTitle) findViewById(R.id.receipt_title)).setOnTitleClickListener(new ReceiptInfoEditTitleListener(this));
		invoiceTypeText = (TextView) findViewById(R.id.receipt_invoice_type);
		companyNameEdit = (EditText) findViewById(R.id.receipt_company_name);
		((CompoundButton) findViewById(R.id.receipt_personal)).setOnCheckedChangeListener(new UnitNameHideListener(this));
		((CompoundButton) findViewById(R.id.receipt_company)).setOnCheckedChangeListener(new UnitNameShowListener(this));
		bookTypeView = findViewById(R.id.receipt_book_type);
		nonBookTypeView = findViewById(R.id.receipt_non_book_type);
		invoiceContentTitle = findViewById(R.id.receipt_book_title);
		invoiceContentLabel = findViewById(R.id.receipt_non_book_title);
		invoiceContentBox = findViewById(R.id.receipt_content_box);
		invoiceContentText = (TextView) findViewById(R.id.receipt_content);
		bookTypeView.setOnClickListener(new BookTypeClickListener(this));
		nonBookTypeView.setOnClickListener(new NonBookTypeClickListener(this));
		invoiceContentTitle.setOnClickListener(new ReceiptClickForwarder(this));
		invoiceContentLabel.setOnClickListener(new NonBookTypeClickForwarder(this));
		invoiceContentText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showContents();
			}
		});
		findViewById(R.id.receipt_ok).setOnClickListener(new ReceiptConfirmListener(this));
		JSONObject info = LastOrderInfo.invoiceInfo.getInvoiceInfo();
		// Header type 5 is what saveInvoiceInfo writes for a company header, so a saved company
		// invoice reopens with the company button checked and its name filled in; no saved
		// invoice, or any other type, checks the personal button.
		boolean company = info != null && info.optInt("IdInvoiceHeaderType") == 5;
		((CompoundButton) findViewById(company ? R.id.receipt_company : R.id.receipt_personal)).setChecked(true);
		if (company) {
			companyNameEdit.setText(info.optString("CompanyName"));
		}
		// The type string passed here is the tag handleResponse switches on; only the content
		// requests carry a "book" flag, true for book contents and false for general ones.
		request("invoiceTypes", "types", null);
		request("invoiceContents", "books", true);
		request("invoiceContents", "generals", false);
	}

	private void request(String functionId, String type, Boolean book) {
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId(functionId);
		// A null book leaves the parameter out, which is how the "types" request differs from the
		// two content requests.
		if (book != null) {
			setting.putJsonParam("book", book);
		}
		setting.setNotifyUser(true);
		setting.setListener(new ReceiptRequestListener(this, type));
		getHttpGroupaAsynPool().add(setting);
	}

	void handleResponse(HttpGroup.HttpResponse response, String type) {
		if ("types".equals(type)) {
			invoiceInfoJson = response.getJSONObject();
			post(new InvoiceTypeDefaultRunnable(this));
		} else if ("books".equals(type)) {
			invoiceContentsJson = response.getJSONObject();
			// The book list is only usable once this response arrives, so the book category is
			// selected here, which fills the content text from that list.
			post(new Runnable() {
				public void run() {
					selectBookType(getString(R.string.receipt_book));
				}
			});
		} else {
			// Any other tag, in practice "generals", is stored without touching the UI; it is read
			// when the non-book category is selected or its dialog opens.
			invoiceData = response.getJSONObject();
		}
	}

	/**
	 * 图书商品的发票内容；订单中没有图书时隐藏
	 */
	void selectBookType(String label) {
		select(true, FillOrderActivity.current != null && FillOrderActivity.current.hideBooks);
		// A negative index means nothing was chosen for this category yet, and a hidden category
		// also falls back to the default content; otherwise the earlier choice is shown again from
		// the book list.
		if (selectedContentIndex < 0 || hideInvoiceContent) {
			new InvoiceContentDefaultRunnable(this).run();
		} else {
			changeInvoiceContent(this, selectedContentIndex);
		}
	}

	void selectNonBookType(String label) {
		select(false, FillOrderActivity.current != null && FillOrderActivity.current.hideGeneral);
		// Same rule as the book category, but reading invoiceContentIndex and the general list.
		if (invoiceContentIndex < 0 || hideInvoiceContent) {
			new InvoiceTypeLoader(this).run();
		} else {
			changeInvoiceContent(invoiceContentIndex);
		}
	}

	/**
	 * 切换图书、非图书两类；订单中没有该类商品时隐藏其发票内容
	 */
	private void select(boolean book, boolean hide) {
		bookSelected = book;
		hideInvoiceContent = hide;
		bookTypeView.setSelected(book);
		nonBookTypeView.setSelected(!book);
		// All five views are shown on every switch; the hide flag is only stored here for the
		// callers to test.
		for (View view : new View[] { invoiceContentText, invoiceContentTitle, invoiceContentBox, nonBookTypeView, invoiceContentLabel }) {
			view.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 当前类别的发票内容，单选
	 */
	private void showContents() {
		// The list follows the current category; before its response arrives, or when it lacks
		// "InvoiceContents", the tap does nothing.
		JSONObjectProxy json = bookSelected ? invoiceContentsJson : invoiceData;
		JSONArray contents = json == null ? null : json.optJSONArray("InvoiceContents");
		if (contents == null) {
			return;
		}
		invoiceContentNames = new String[contents.length()];
		for (int i = 0; i < contents.length(); i++) {
			invoiceContentNames[i] = contents.optJSONObject(i).optString("Name");
		}
		String current = invoiceContentText.getText().toString();
		// The current text is handed to the click listener, and the listener type depends on the
		// category, so book and non-book picks are handled separately.
		new AlertDialog.Builder(this).setTitle(R.string.receipt_content).setItems(invoiceContentNames,
				bookSelected ? new InvoiceTypeClickListener(this, current) : new InvoiceTypeDialogListener(this, current)).show();
	}

	/**
	 * 改选图书商品的发票内容
	 */
	static void changeInvoiceContent(ReceiptInfoEditActivity act, int which) {
		// Reads the name from the book list; the instance overload below reads from the general
		// list.
		act.invoiceContentText.setText(content(act.invoiceContentsJson, which).optString("Name"));
	}

	/**
	 * 改选非图书商品的发票内容
	 */
	void changeInvoiceContent(int which) {
		invoiceContentText.setText(content(invoiceData, which).optString("Name"));
	}

	/**
	 * Never returns null: a missing response, a missing array or an index past the end yields an
	 * empty object, so optString gives an empty name and optInt("Id", -1) gives -1. For example,
	 * index 3 on a two-item list is saved as -1.
	 */
	private static JSONObject content(JSONObject json, int which) {
		JSONArray contents = json == null ? null : json.optJSONArray("InvoiceContents");
		JSONObject content = contents == null ? null : contents.optJSONObject(which);
		return content == null ? new JSONObject() : content;
	}

	/**
	 * 保存到本次订单的发票信息：普通发票，抬头，两类商品的发票内容（未选为 -1）
	 */
	void saveInvoiceInfo() {
		JSONObject info = new JSONObject();
		try {
			info.put("IdInvoiceType", 1);
			// 5 for a company header and 4 for a personal one; onCreate relies on 5 to restore the
			// company choice.
			info.put("IdInvoiceHeaderType", companySelected ? 5 : 4);
			info.put("InvoiceTitle", companySelected ? "单位" : "个人");
			if (companySelected) {
				// companyName must already be set when the company header is chosen, since trim()
				// is called on it.
				info.put("CompanyName", companyName.trim());
			}
			// Each index is turned into the server's content Id; no choice stays -1, and an index
			// with no matching item also becomes -1 through content().
			info.put("IdInvoiceContentTypeBook", selectedContentIndex < 0 ? -1 : content(invoiceContentsJson, selectedContentIndex).optInt("Id", -1));
			info.put("IdInvoiceContentsType", invoiceContentIndex < 0 ? -1 : content(invoiceData, invoiceContentIndex).optInt("Id", -1));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// On a JSONException the fields put so far are still saved.
		LastOrderInfo.invoiceInfo.setInvoiceInfo(info);
	}
}
