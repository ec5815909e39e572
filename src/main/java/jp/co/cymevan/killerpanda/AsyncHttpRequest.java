/*
 * Runs one HTTP request on an Android AsyncTask worker thread and leaves the outcome in public
 * fields for the main thread to poll. doInBackground picks the request kind from the job tag: a
 * POST whose UTF-8 body becomes the returned string, or a GET whose raw bytes go into resBuffer
 * and readSize. onPostExecute then copies the return value into result and clears isActive.
 */
package jp.co.cymevan.killerpanda;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class AsyncHttpRequest extends AsyncTask<String, String, String> {

	private GMain gMain;
	public String result;		// 返ってきた情報
	/**
	 * This class never sets it true; onPostExecute only clears it.
	 */
	public boolean isActive;	// リクエストが動いているかどうか(true:動いている)
	
	/**
	 * Filled only by the app_data_dl branch; readSize mirrors its length.
	 */
	public byte[]	resBuffer;
	public int		readSize;

	
	/*
		コンストラクタ
		・基本的にGMainのgMainを渡す
	　*/
	public AsyncHttpRequest(GMain _gMain){
		gMain = _gMain;
	}
	
	
	 /*
		doInBackground 
		・非同期処理はここに書く(別スレッドで実行される)
		・非同期処理内からメインスレッドの処理はかけないので注意(op,prexecuteも同じ)
		
		＜引数＞
		・0:接続先のURL
		・1:ジョブタグ(何のリクエストかの判別)
		
		＜返値＞
		・String:返ってきた文字列(nullはエラー)
	 */
	@Override
	protected String doInBackground(String... params) {
		String	ret;
		// The empty string is the failure value for a bad URI, any exception or an unrecognised
		// job tag.
		ret = "";
		
		
		// 接続URLの作成
		URI url = null;
		try {
			url = new URI(params[0]);
		}
		catch(URISyntaxException e) {
			return(ret);
		}
		
		// The form list is never filled, so this POST sends an empty UTF-8 form body.
		if(params[1].equals("ranking_connect")) {
			// POST送信
			HttpPost request = new HttpPost(url);
			
			// リクエストパラメータ作成
			List<NameValuePair> post_params = new ArrayList<NameValuePair>();
			try {
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(post_params, "UTF-8");
				request.setEntity(entity);
			}
			catch(UnsupportedEncodingException aa) {
				return(ret);
			}
			
			// 送信を行う
			DefaultHttpClient httpClient = new DefaultHttpClient();
			try {
				// The handler returns null for any status other than 200, so ret becomes null in
				// that case, unlike the empty string an exception leaves.
				ret = httpClient.execute(request, new ResponseHandler<String>() {
					@Override
					public String handleResponse(final HttpResponse response) throws IOException {
						String result = null;

						// 成功
						int code = response.getStatusLine().getStatusCode();
						switch(code) {
							case HttpStatus.SC_OK:
								result = EntityUtils.toString(response.getEntity(), "UTF-8");
								break;
		
							default:
								break;
						}
						return result;
					}
				});
			}
			catch(IOException aa) {
				return(ret);
			}
			catch (Exception e) {
				return(ret);
			}
			finally {
				// Runs on success and failure alike, releasing the connections of the client built
				// for this one request.
				httpClient.getConnectionManager().shutdown();
			}
		}
		else if(params[1].equals("app_data_dl")) {
			// GET送信 受け取ったバイト列を resBuffer に入れる
			DefaultHttpClient httpClient = new DefaultHttpClient();
			try {
				HttpResponse response = httpClient.execute(new HttpGet(url));
				// A non-200 reply yields "-1" and leaves resBuffer unassigned.
				if(response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) return("-1");
				resBuffer = EntityUtils.toByteArray(response.getEntity());
				readSize = resBuffer.length;
				// "0" signals that resBuffer and readSize now hold the whole body.
				ret = "0";
			}
			catch (Exception e) {
				return(ret);
			}
			finally {
				httpClient.getConnectionManager().shutdown();
			}
		}
		
		return(ret);
	}

	
	/*
		onPostExecute 
		・非同期処理の処理後に呼ばれる(メインスレッド内で処理されるのでこの関数内に処理を書いて問題ない)
		
		＜引数＞
		・doinBackgroundの値の値
		
		＜返値＞
		・無し
	 */
	@Override
	protected void onPostExecute(String result) {
		// result is stored before isActive is cleared, so a caller that polls isActive on the main
		// thread finds result already set.
		this.result = result;
		isActive = false;
	}

}
