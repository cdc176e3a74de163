/*
 * Static helpers for the app's screens. They show centred toasts, build dialogs from layouts whose
 * image buttons setBtnImage picks by type, and render text as HTML through fromHTml. They also
 * read screen size, fill carousel banners from slide data held in UserDataManager, and open
 * screens by intent. One loading dialog is shared through a static field, so showLoading and
 * hideLoading are meant to be called in pairs. A first-time popup is gated by a version string
 * stored per position in SharedPrefsUtil.
 */
package com.bellelor.common.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.bellelor.common.enumtype.StaticType;
import com.bellelor.common.callback.DataCallBack;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.dto.MasterFirstPopDto;
import com.bellelor.common.gdt.GdtUtil;
import com.bellelor.common.manager.SiderEntity;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.bellelor.zhuawawa.activity.ComposeStoreActivity;
import com.bellelor.zhuawawa.activity.GameRecordActivity;
import com.bellelor.zhuawawa.activity.PopFirstActivity;
import com.bellelor.zhuawawa.activity.RechargeActivity;
import com.bellelor.zhuawawa.activity.WebViewActivity;

import it.sephiroth.android.library.picasso.Picasso;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ShowTools {


    /**
     * Uses the long toast duration; toastShort below is identical except for the short duration.
     */
    public static void toast(Context c,String msg){
        Toast toast=Toast.makeText(c,msg ,Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);//设置弹出在屏幕中间
        toast.show();
    }

    public static void toastShort(Context c,String msg){
        Toast toast=Toast.makeText(c,msg ,Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);//设置弹出在屏幕中间
        toast.show();
    }
    /**
     * Shows the shared dialog layout with both cancel and sure buttons, an empty second line and
     * no reused view. The returned view is dropped, so each call inflates a fresh layout.
     */
    public static void alertCS(Activity activity, String msg, final DataCallBack cancel, final DataCallBack sure){
        if (activity.isFinishing()) {
            return ;
        }
        customDialogCS(activity,null,"",msg,"",StaticType.BtnType.CANCEL,StaticType.BtnType.SURE,cancel,sure);

    }

    /**
     * The cancel button is hidden through NONE and no cancel callback is given, so a back press or
     * outside touch falls through in onCancel and runs the sure callback.
     */
    public static void alertS(Activity activity, String msg,  final DataCallBack sure){
        if (activity.isFinishing()) {
            return ;
        }
        customDialogCS(activity,null,"",msg,"",StaticType.BtnType.NONE,StaticType.BtnType.SURE,null,sure);

    }

    /**
     * Each call builds a new Dialog, but a view returned earlier can be passed back in to skip
     * inflating again. When the activity is finishing, nothing is shown and dview is returned
     * unchanged, which may be null.
     */
    public static View customDialogCS(Activity activity,View dview, String title, @NotNull String content1, @NotNull String content2, int btnCancel, int btnSure, final DataCallBack cancelCB, final DataCallBack sureCB){
        if (activity.isFinishing()) {
            return dview;
        }

        final Dialog dialog = new Dialog(activity,R.style.NormalDialogStyle);
        View view;
        if (dview == null) {
            view = View.inflate(activity, R.layout.dialog_normal, null);
        }else{
            view = dview;
            // A view returned by an earlier call still sits in that dialog; it is taken out first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }

        // The layout must contain cancel, sure, content1 and content2 ids, or findViewById returns
        // null and the later calls fail.
        ImageView cancel = view.findViewById(R.id.cancel);
        setBtnImage(cancel,btnCancel);
        ImageView confirm = view.findViewById(R.id.sure);
        setBtnImage(confirm,btnSure);
        TextView tv1 = view.findViewById(R.id.content1);
        tv1.setText(fromHTml(content1));
        //设置富文本
        TextView tv2 = view.findViewById(R.id.content2);
        tv2.setText(fromHTml(content2));

        dialog.setContentView(view);
        // An outside touch or back press cancels the dialog and triggers the listener below, so
        // these closes still reach a callback.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                MyLogTool.logDebug("333333");
                //这里写点击后返回键的事件
                if (cancelCB != null) {
                    MyLogTool.logDebug("111111");
                    cancelCB.solve("");
                }else if(sureCB != null)  {
                    MyLogTool.logDebug("222222");
                    sureCB.solve("");
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss does not fire the OnCancelListener, so a button press runs only its own
                // callback and never a second one through onCancel.
                dialog.dismiss();
                if (cancelCB != null) {
                    cancelCB.solve("");
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (sureCB != null) {
                    sureCB.solve("");
                }
            }
        });
        dialog.show();
        return view;
    }

    /**
     * Same reuse pattern as customDialogCS but with the tips layout and no buttons, so the dialog
     * closes only by outside touch or back press.
     */
    public static View tips(Activity activity, View dview, @NotNull String content1){
        if (activity.isFinishing()) {
            return dview;
        }

        final Dialog dialog = new Dialog(activity, R.style.NormalDialogStyle);
        View view;
        if (dview == null) {
            view = View.inflate(activity, R.layout.tips, null);
        } else {
            view = dview;
            // A view returned by an earlier call still sits in that dialog; it is taken out first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }

        TextView tv1 = view.findViewById(R.id.content1);
        tv1.setText(fromHTml(content1));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return view;
    }

    /**
     * WebViewActivity receives the address under the "url" extra.
     */
    public static void showWeb(Activity activity,String url){
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url",url);
        activity.startActivity(intent);
    }

    /**
     * SURE and RECHARGE both use btn_sure, and CANCEL and CONSIDER both use btn_cancel. SHARE and
     * unknown values leave the image as it is in the layout. Only NONE hides the button.
     */
    public static void setBtnImage(ImageView imageView,int btnType){
        // The switch compares against StaticType.BtnType constants, so those must be compile-time
        // int constants.
        switch(btnType) {
            case StaticType.BtnType.NONE:imageView.setVisibility(View.GONE);break;
            case StaticType.BtnType.SURE:imageView.setImageResource(R.mipmap.btn_sure); break;
            case StaticType.BtnType.CANCEL:imageView.setImageResource(R.mipmap.btn_cancel); break;
            case StaticType.BtnType.CHANGE_ADDRESS:imageView.setImageResource(R.mipmap.btn_change_address); break;
            case StaticType.BtnType.RECHARGE:imageView.setImageResource(R.mipmap.btn_sure);break;
            case StaticType.BtnType.INVIT_FRIEND:imageView.setImageResource(R.mipmap.btn_invit_friend);break;
            case StaticType.BtnType.CONSIDER:imageView.setImageResource(R.mipmap.btn_cancel);
        }
    }

    /**
     * API 13 and later fill a Point through getSize, while older versions fall back to the
     * deprecated getWidth; getScreenHeight below does the same for height.
     */
    public static int getScreenWidth( Activity context ){
        WindowManager wm = context.getWindowManager();
        Display display = wm.getDefaultDisplay();
        int width;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2){
            Point size = new Point();
            display.getSize(size);
            width = size.x;
        }else{
            width = display.getWidth();
        }
        return width;
    }

    public static int getScreenHeight( Activity context ){
        WindowManager wm = context.getWindowManager();
        Display display = wm.getDefaultDisplay();
        int height;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2){
            Point size = new Point();
            display.getSize(size);
            height = size.y;
        }else{
            height = display.getHeight();
        }
        return height;
    }

    //控制界面透传色
    public static void backgroundAlpha(Activity context, float bgAlpha)
    {
        // The alpha applies to the activity's whole window and stays until set again; 1.0f is
        // fully opaque and 0.0f fully transparent.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Always gives exactly two decimals, for example 12 gives "12.00" and 3.5 gives "3.50".
     * DecimalFormat rounds half-even by default, so 0.125 gives "0.12".
     */
    public static String doubleToString(double num){
        //使用0.00不足位补0，#.##仅保留有效位
        return new DecimalFormat("0.00").format(num);
    }


    /**
     * Back and outside touch cannot close this dialog. The positive button passes the typed text,
     * possibly empty, to the callback, while the negative button closes it without calling back.
     */
    public static void popEditBox(Context context,final DataCallBack dataCallBack){
        LayoutInflater li = LayoutInflater.from(context);
        View promptsView = li.inflate(R.layout.prompts, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                context);
        alertDialogBuilder.setView(promptsView);

        final EditText userInPut = promptsView
                .findViewById(R.id.editTextDialogUserInput);
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                if (dataCallBack != null) {
                                    dataCallBack.solve(userInPut.getText().toString());
                                }
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public static Spanned fromHTml(String htmlStr){
        Spanned result;
        // API 24 and later need a mode flag. FROM_HTML_MODE_LEGACY keeps the older one-argument
        // behaviour, so the text renders the same on all versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// API level 24
            result=Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result=Html.fromHtml(htmlStr);
        }
        return result;
    }
    public static void setImageSource(Context context,ImageView imageView,String path){
        // path is resolved under the shared public Pictures directory, and Picasso loads the file
        // into the view asynchronously.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), path);
        Picasso.with(context)
                .load(file)
                .into(imageView);
    }

    public static void ShowBanner(final Activity activity, final Banner banner, int pos){
        // Without slide data the banner is left untouched and not started.
        if (UserDataManager.Instance().siderEntity == null || UserDataManager.Instance().siderEntity.getData() == null) {
            return;
        }
        final ArrayList<String> list_path = new ArrayList<>();
        final ArrayList<String> list_title = new ArrayList<>();
        final ArrayList<String> url_path = new ArrayList<>();

        url_path.clear();
        // A slide is kept when its position is ALL or equals pos. The three lists grow together,
        // so index i in each refers to the same slide.
        for (SiderEntity.MasterSlideActivityDto dto: UserDataManager.Instance().siderEntity.getData()) {
            if (dto.getPosition() != StaticType.BannerPos.ALL && dto.getPosition() != pos) {
                continue;
            }
            // Slides store a relative image path, which is prefixed with the image host from
            // App.getImgUrl.
            list_path.add(App.getImgUrl()+dto.getImage());
            // Every title is the same fixed placeholder text; it is set only so the title list
            // matches the image list in length.
            list_title.add("标题");
            url_path.add(dto.getImgUrl());
        }

        banner.setBannerStyle(2);
        //设置图片加载器
        banner.setImageLoader(new MyBannerImageLoader());
        //设置图片集合
        banner.setImages(list_path);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(list_title);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置自动轮播，默认为true
        banner.isAutoPlay(true);

        banner.setIndicatorGravity(6);//指示器的位置
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The banner reports the index of the shown image, which matches url_path because
                // both lists were filled in the same loop.
                String imgurl = url_path.get(position);
                if (imgurl == null || imgurl.trim().equals("")) {
                    return ;
                }
                // The keywords "recharge", "store" and "complain" open in-app screens, and any
                // other non-blank value is opened as a web address.
                if (imgurl.equals("recharge")) {
                    Intent intent = new Intent(activity, RechargeActivity.class);
                    activity.startActivity(intent);
                }else if (imgurl.equals("store")) {
                    Intent intent = new Intent(activity, ComposeStoreActivity.class);
                    activity.startActivity(intent);
                }else if (imgurl.equals("complain")) {
                    Intent intent = new Intent(activity, GameRecordActivity.class);
                    activity.startActivity(intent);
                }else{
                    showWeb(activity,imgurl);
                }
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    public static void ShowBannerPic(Activity activity, final Banner banner, final List<String> list_path){

        // Unlike ShowBanner, this uses the image paths as titles, rotates every 4 seconds and sets
        // no click listener.
        banner.setBannerStyle(2);
        //设置图片加载器
        banner.setImageLoader(new MyBannerImageLoader());
        //设置图片集合
        banner.setImages(list_path);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(list_path);
        //设置轮播时间
        banner.setDelayTime(4000);
        //设置自动轮播，默认为true
        banner.isAutoPlay(true);

        banner.setIndicatorGravity(6);//指示器的位置
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }



    /**
     * The popup for pos is shown once per server version. With pos 3, server version "v2" and
     * nothing stored, the stored value defaults to "v0" and differs, so PopFirstActivity opens and
     * "v2" is saved under "fpi3". A later call then finds them equal and does nothing. A server
     * version of exactly "v0" is never shown.
     */
    public static void ShowFirstPopInfo(Activity activity, int pos){

        if (UserDataManager.Instance().masterInfoEntity == null || UserDataManager.Instance().masterInfoEntity.getData() == null) {
            return;
        }
        MasterFirstPopDto masterFirstPopDto = UserDataManager.Instance().masterInfoEntity.getData().getMasterFirstPopDtoByPos(pos);
        if (masterFirstPopDto == null || masterFirstPopDto.getVersion() == null) {
            return;
        }
        String oldVersion = SharedPrefsUtil.getValue("fpi"+pos,"v0");
        if (!masterFirstPopDto.getVersion().equals(oldVersion)) {
            Intent intent = new Intent(activity, PopFirstActivity.class);
            intent.putExtra("pos",pos);
            activity.startActivity(intent);

            // The version is saved right after starting the activity, so the popup counts as seen
            // even if the user leaves it at once.
            SharedPrefsUtil.putValue("fpi"+pos,masterFirstPopDto.getVersion());
        }
    }
    /**
     * Only one loading dialog exists at a time. It keeps the context it was created with until
     * hideLoading clears the field.
     */
    public static Dialog loadingDialog=null;

    public static void showLoading(Context context){
        // A second showLoading while one is open does nothing, so nested callers share one dialog
        // and the first hideLoading closes it for all.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(context, R.style.NormalDialogStyle);
            View view = View.inflate(context, R.layout.dialog_loding, null);
            loadingDialog.setContentView(view);
            // Outside touches cannot dismiss it, so hideLoading is the intended way to close it.
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        }
    }
    public static void hideLoading(){
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // GdtUtil.closeAd runs on every call, even when no loading dialog was open.
        GdtUtil.closeAd();
    }

    public static void setTitleImage(ImageView imageView,boolean isSmall){
        // The title image set is chosen by comparing the app_name string resource with a fixed
        // name; every other name uses the default images.
        if (App.getmApplication().getResources().getString(R.string.app_name).equals("么么抓")) {
            if (isSmall) {
                imageView.setImageResource(R.mipmap.title_s_mmz);
            }else{
                imageView.setImageResource(R.mipmap.title_app_mmz);
            }
        }else{
            if (isSmall) {
                imageView.setImageResource(R.mipmap.title_s_dlzww);
            }else{
                imageView.setImageResource(R.mipmap.title_app);
            }
        }
    }

    public static boolean isForeground(Context context, String className) {
        //类名不能为空
        if (context == null || TextUtils.isEmpty(className)) return false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is read, and since API 21 getRunningTasks reports just the caller's
        // own tasks.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        for (ActivityManager.RunningTaskInfo taskInfo : list) {
            // This is a substring match on the short class name, so "Main" also matches
            // ".MainActivity" and ".MainSettingsActivity".
            if (taskInfo.topActivity.getShortClassName().contains(className)) { // 说明它已经启动了
                return true;
            }
        }
        return false;
    }
}
