/*
 * Opens an in-app page that shows the app's license information, and reads the bundled asset
 * banhao.txt in three text layouts. showBanhao picks one of two feedback activities by a version
 * flag and passes it a server URL built by getURL. getURLParamesBan collects app identity fields,
 * Gson turns them into JSON, EncryptUtil encrypts the JSON, and the result becomes the ENCODE_DATA
 * query parameter. The three asset readers share no state: each opens the asset anew and skips
 * empty lines.
 */
package com.tallara.banhao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.pdragon.common.AppType;
import com.pdragon.common.BaseActivityHelper;
import com.pdragon.common.UserAppHelper;
import com.pdragon.common.net.UrlConstants;
import com.pdragon.common.utils.DBTLogger;
import com.pdragon.common.utils.EncryptUtil;
import com.pdragon.common.utils.PreVersionHelper;
import com.pdragon.common.utils.UnionIdUtils;
import com.tallara.feedback.FeedBackAct;
import com.tallara.feedback.v2.FeedBackActNew;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class BanhaoAPI {
    private static final String TAG = "DBT-BanhaoAPI";
    private static final String BASE_URL = "/OpsServ/getBanhao.do";


    /**
     * 显示版号页面
     */
    public static void showBanhao(Context context) {
        DBTLogger.LogD(TAG, "showBanhao");

        // The context must be an Activity, because both the cast and startActivity need one.
        Activity activity = (Activity) context;
        Intent intent = null;
        if (PreVersionHelper.getUseAppCommonInfoPage()) {
            intent = new Intent(activity, FeedBackActNew.class);
        } else {
            intent = new Intent(activity, FeedBackAct.class);
        }
        String mUrl = getURL(context);
        // The same URL is passed as both the online and the offline address, so the page loads one
        // source either way.
        intent.putExtra("onlineUrl", mUrl);
        intent.putExtra("offlineUrl", mUrl);
        intent.putExtra("title", "版号信息");
        activity.startActivity(intent);
    }

    private static String getURL(Context context) {
        // The server root comes from UrlConstants with a backup option, and the fixed path
        // BASE_URL is appended to it.
        String url = UrlConstants.getUrlWithBackup("http://ops.server.example");
        String SERVER_URL = url + BASE_URL;
        Map<String, String> paramesMap = getURLParamesBan(context);
        Gson gson = new Gson();
        String paramsJson = gson.toJson(paramesMap);
        DBTLogger.LogD(TAG, "getURL paramsJson：" + paramsJson);
        // The JSON is logged before and after encryption, and only the encrypted form goes into
        // the URL.
        paramsJson = EncryptUtil.DBT_DynamicEncrypt(paramsJson);
        DBTLogger.LogD(TAG, "getURL paramsJson：" + paramsJson);

        StringBuilder builder = new StringBuilder(SERVER_URL);
        // The query string has exactly two parameters: the encrypted JSON, and scVer fixed at 4.
        builder.append("?");
        builder.append("ENCODE_DATA=").append(paramsJson);
        builder.append("&scVer=").append(4);

        String URL = builder.toString();
        DBTLogger.LogD(TAG, "getURL URL：" + URL);
        return URL;
    }

    private static Map<String, String> getURLParamesBan(Context context){
        Map<String, String> map = new HashMap<String, String>();
        // For the SDK app type, the umengId key carries the union id and proxy is set to 1.
        // Otherwise umengId carries the app key and proxy is left out.
        if (AppType.SDK.equals(UserAppHelper.getAppType())) {
            map.put("umengId", UnionIdUtils.getDbtId(UserAppHelper.curApp()));
            map.put("proxy", "1");
        } else {
            map.put("umengId", UserAppHelper.getUmengAppKey());
        }
        map.put("appVer", UserAppHelper.getVersionName(context));
        map.put("pkg", UserAppHelper.getAppPkgName(context));
        map.put("chnl", UserAppHelper.getAppChannelStatic());

        DBTLogger.LogD(TAG, "getURLParamesBan map:" + map.toString());

        return map;
    }


    /**
     * 获取banhao.txt 里面的出版物号
     */
    public static String getBanhaoCode(){
        String newStr="";
        try {
            InputStreamReader inputReader = new InputStreamReader(UserAppHelper.curApp().getAssets().open("banhao.txt"), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line="";
            while((line = bufReader.readLine()) != null){
                if (line.length()==0) {
                    continue;
                }
                // The last non-empty line containing ISBN wins, because each match overwrites
                // newStr.
                if (line.trim().contains("ISBN")) {
                    newStr = line.trim();
                }
            }
            bufReader.close();
        } catch (Exception e){
            DBTLogger.LogD("版号文件未配置,或者读取错误。");
            // A missing asset or a read error yields an empty string rather than the ISBN prefix.
            return "";
        }
        // Strips spaces, colons, the label text and ISBN, then adds back one ISBN prefix. The line
        // "ISBN: 978-7-1234" becomes "ISBN978-7-1234" after the first two steps, "978-7-1234"
        // after the ISBN removal, and "ISBN 978-7-1234" at the end. With no matching line the
        // result is just "ISBN ".
        return ("ISBN "+newStr.replace(" ","").replace(":","").replace("出版物号","").replace("ISBN",""));
    }

    /**
     * 把辅助文件"banhao.txt"内容拼接成String, 做游戏内版号显示
     */
    public static String getBanhaoString(){
        InputStreamReader inputReader = null;
        BufferedReader bufReader = null;
        StringBuilder buffer = new StringBuilder();
        try {
            Context mContext = UserAppHelper.curApp();
            inputReader = new InputStreamReader(mContext.getAssets().open("banhao.txt"), "UTF-8");
            bufReader = new BufferedReader(inputReader);
            String line="";
            while((line = bufReader.readLine()) != null){
                // Only zero-length lines are skipped here, so a line of spaces passes this check
                // and becomes an empty line after trim.
                if (line.length()==0) {
                    continue;
                }
                buffer.append(line.trim());
                buffer.append("\n");
            }
            bufReader.close();
        } catch (Exception e){
            // On failure the lines read so far are still returned, so the result may be partial or
            // empty.
            UserAppHelper.LogD("版号信息未配置或者读取错误");
            e.printStackTrace();
        }
        DBTLogger.LogD(TAG, "getGameBanhao buffer:" + buffer.toString());
        return buffer.toString();
    }

    /**
     * 把辅助文件"banhao.txt"内容拼接成String, 做游戏内版号显示按照横竖版自动换行
     */
    public static String getBanhaoInGame(Activity activity) {
        StringBuffer buffer = new StringBuffer();
        try {
            InputStreamReader inputReader = new InputStreamReader(activity.getAssets().open("banhao.txt"), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line="";
            // i counts only non-empty lines and decides where the line breaks below go.
            int i = 0;
            while((line = bufReader.readLine()) != null){
                if (line.length()==0) {
                    continue;
                }
                i ++;

                buffer.append(line.trim());

                // Portrait puts two lines per row, joined with no separator, and landscape breaks
                // once, after the third line. Five lines A to E give "AB\nCD\nE" in portrait and
                // "ABC\nDE" in landscape.
                if (BaseActivityHelper.isPortrait(activity)) {
                    if (i % 2 == 0) {
                        buffer.append("\n");
                    }
                } else {
                    if (i == 3) {
                        buffer.append("\n");
                    }
                }
            }
            bufReader.close();
        } catch (Exception e){
            DBTLogger.LogD("版号文件未配置,或者读取错误。");
        }
        return buffer.toString();
    }
}
