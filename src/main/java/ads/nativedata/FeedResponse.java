/*
 * Turns a JSON feed response into a tree of plain objects: the top-level "data" array becomes
 * FeedItem entries, each item's nested "data" object becomes a FeedDetail, and that object's own
 * "data" array becomes FeedArticle entries, each with an optional FeedImage. The constructor calls
 * applyDefaults so that type and items are not null before parsing. parseFeed then overwrites them
 * in place. Strings are read with an empty-string fallback, so absent keys yield "" rather than
 * null.
 */
package ads.nativedata;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedResponse {
	public String type;
	/**
	 * Raw list; parseFeed fills it only with FeedItem objects.
	 */
	public ArrayList items;

	public FeedResponse() {
		applyDefaults();
	}

	/**
	 * Normalises the fields so callers can read them without null checks: a null or empty type
	 * becomes "" and a null items becomes a new empty list, while existing values are kept.
	 */
	public void applyDefaults() {
		if (TextUtils.isEmpty(this.type)) {
			this.type = "";
		}
		if (this.items == null) {
			this.items = new ArrayList();
		}
	}

	/**
	 * Mutates this instance from obj. type is always reassigned, but items is replaced only when
	 * obj has a "data" array, so parsing an object without one leaves the previous list in place.
	 */
	public void parseFeed(JSONObject obj) {
		int i;
		ArrayList items;
		JSONArray arr;
		ArrayList arr2;
		ArrayList arrarr;
		obj.optInt("sspid", 0);
		obj.optInt("ad_slot_id", 0);

		this.type = obj.optString("type", "");

		arr = obj.optJSONArray("data");
		if (arr != null) {
			// A fresh list is built and assigned only at the end, so this method never leaves
			// items half-filled.
			items = new ArrayList();
			i = 0;

			while (i < arr.length()) {
				JSONObject obj2 = arr.optJSONObject(i);
				// Entries that are not JSON objects are skipped, so list positions can drift from
				// JSON indexes: [obj, 5, obj] gives two items.
				if (obj2 != null) {
					FeedItem dataItem = new FeedItem();

					dataItem.nativeSdkFormat = obj2.optString("format_native_sdk", "");
					dataItem.image = obj2.optString("image", "");
					dataItem.buttonLabel = obj2.optString("title_button", "");
					obj2.optLong("pr", 0);

					JSONObject objData = obj2.optJSONObject("data");
					// Without a nested "data" object, the item's data field is left as FeedItem
					// sets it.
					if (objData != null) {
						FeedDetail detail = new FeedDetail();

						detail.likes = objData.optString("str_total_like", "");
						detail.trademarkDescription = objData.optString("str_hours", "");

						JSONArray dataArr = objData.optJSONArray("data");
						if (dataArr != null) {
							arr2 = new ArrayList();
							for (int j = 0; j < dataArr.length(); j++) {
								JSONObject obj3 = dataArr.optJSONObject(j);
								if (obj3 != null) {
									FeedArticle article = new FeedArticle();

									JSONObject imgObj = obj3.optJSONObject("image");
									if (imgObj != null) {
										FeedImage img2 = new FeedImage();

										imgObj.optInt("content_type", 0);
										img2.thumb = imgObj.optString("thumb", "");
										img2.link = imgObj.optString("link", "");
										imgObj.optInt("width", 0);
										img2.label = imgObj.optString("label", "");
										imgObj.optInt("height", 0);

										article.image = img2;
									}

									article.instantViewLink = obj3.optString("link_instantview", "");
									obj3.optInt("content_type", 0);
									article.thumb = obj3.optString("thumb", "");
									article.originalUrl = obj3.optString("original_url", "");
									article.link = obj3.optString("link", "");
									article.source = obj3.optString("source", "");
									article.title = obj3.optString("title", "");

									arr2.add(article);
								}
							}

							detail.articles = arr2;
						}

						detail.appStoreId = objData.optString("app_store_id", "");
						detail.comments = objData.optString("str_total_comment", "");
						detail.trademarkLogo = objData.optString("avatar",	"");
						detail.embeddedCode = objData.optString("embedded_code", "");
						detail.userId = objData.optString("userid", "");
						detail.postId = objData.optString("post_id", "");
						detail.shares = objData.optString("str_total_repost", "");
						detail.deepLink = objData.optString("deep_link", "");
						detail.androidBundleId = objData.optString("android_bundle_id", "");
						detail.trademarkName = objData.optString("full_name", "");
						detail.dynamicLink = objData.optString("dynamic_link", "");

						dataItem.data = detail;
					}

					dataItem.isView = obj2.optString("is_view","");
					dataItem.url =	obj2.optString("link","");
					dataItem.iconButton = obj2.optString("icon_button","");
					dataItem.title = obj2.optString("title","");
					dataItem.extraDescription = obj2.optString("content","");
					dataItem.buttonSuffix = obj2.optString("after_title","");
					dataItem.extraImage = obj2.optString("image_stream","");
					dataItem.description = obj2.optString("descr","");
					obj2.optInt("r", 0);
					dataItem.imageButton = obj2.optString("image_button","");
					dataItem.buttonColor = obj2.optString("background_button","");
					dataItem.bname = obj2.optString("bname","");

					JSONArray logsArr = obj2.optJSONArray("logsview");
					if (logsArr != null) {
						arrarr = new ArrayList();

						// Unlike the object arrays, every logsview position is kept, each read as
						// a string with "" as the fallback.
						for (int k = 0; k < logsArr.length(); k++) {
							arrarr.add(logsArr.optString(k,""));
						}

						dataItem.logsView = arrarr;
					}

					obj2.optInt("bannertype",0);
					dataItem.logo = obj2.optString("logo","");
					dataItem.bid = obj2.optString("bid","");
					dataItem.cid = obj2.optString("cid","");
					dataItem.logClick = obj2.optString("logclick","");

					items.add(dataItem);
				}

				i++;
			}

			this.items = items;
		}
	}
}
