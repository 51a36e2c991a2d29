/*
 * Product detail model filled from one JSON response by parseJson. Scalar fields come from the
 * nested productInfo object, and image paths come from the top-level imagePaths array. Only the
 * big paths, ware id and ware name have getters.
 */
package com.weltetia.app.stuan.model;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductInfo implements Serializable {
	
	private String[] newPaths;
	private String[] bigPaths;
	
	private Long wareId;
	private String wareName;
	private String description;
	private String imgUrlN1;
	private String imgUrlN5;
	private String imgUrl;
	private String adWord;
	private double marketPrice;
	private boolean miaoSha;
	private boolean promotion;
	
	
	/**
	 * Each get call throws JSONException on a missing key, and fields assigned before the failing
	 * key keep their new values.
	 */
	public void parseJson( JSONObject json ) throws JSONException {
		JSONObject pi = json.getJSONObject( "productInfo" );
		wareId = pi.getLong( "wareId" );
		wareName = pi.getString( "wname" );
		adWord = pi.getString( "adword" );
		marketPrice = pi.getDouble( "marketPrice" );
		miaoSha = pi.getBoolean( "miaoSha" );
		promotion = pi.getBoolean( "promotion" );
		description = pi.getString( "description" );
		imgUrlN1 = pi.getString( "imgUrlN1" );
		imgUrlN5 = pi.getString( "imgUrlN5" );
		imgUrl = pi.getString( "imgurl" );
		JSONArray imagePaths = json.getJSONArray( "imagePaths" );
		int len = imagePaths.length();
		// Both arrays share length and index, so bigPaths[i] and newPaths[i] come from the same
		// entry; an empty imagePaths gives two zero-length arrays.
		bigPaths = new String[len];
		newPaths = new String[len];
		JSONObject path;
		String bigpath, newpath;
		for ( int i = 0; i < len; i++ ) {
			// Each entry must be a JSON object, or the cast throws ClassCastException.
			path = (JSONObject) imagePaths.get( i );
			bigpath = path.getString( "bigpath" );
			newpath = path.getString( "newpath" );
			bigPaths[i] = bigpath;
			newPaths[i] = newpath;
		}
	}
	
	public String[] getBigPaths() {
		return bigPaths;
	}
	public Long getWareId() {
		return wareId;
	}
	public String getWareName() {
		return wareName;
	}
	
}
