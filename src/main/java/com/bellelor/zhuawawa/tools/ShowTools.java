/*
 * UI helpers shared across activities: centered toasts, modal dialogs that report taps through
 * DataCallBack, a reusable custom dialog view, screen-size and window-alpha helpers, HTML and
 * number formatting, and banner carousels. ShowBanner and ShowFirstPopInfo read server data that
 * other code has already stored in UserDataManager, so they do nothing until it is loaded.
 * ShowFirstPopInfo also keeps the last shown version for each position in shared preferences.
 */
package com.bellelor.zhuawawa.tools;

import android.app.Activity;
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
import com.bellelor.zhuawawa.enumtype.StaticType;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.bellelor.zhuawawa.activity.PopFirstActivity;
import com.bellelor.zhuawawa.activity.WebViewActivity;
import com.bellelor.zhuawawa.callback.DataCallBack;
import com.bellelor.zhuawawa.data.UserDataManager;
import com.bellelor.zhuawawa.dto.MasterFirstPopDto;
import com.bellelor.zhuawawa.manager.SiderEntity;

import it.sephiroth.android.library.picasso.Picasso;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ShowTools {

    public static void toast(Context c, String msg) {
        Toast toast = Toast.makeText(c, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);//居中显示
        toast.show();
    }

    public static void toastShort(Context c, String msg) {
        Toast toast = Toast.makeText(c, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);//居中显示
        toast.show();
    }

    /**
     * The dialog is not cancelable, so it closes only through a button. Each callback receives the
     * clicked button's which value as text, e.g. "-1" for the positive button and "-2" for the
     * negative one.
     */
    public static void alertCS(final Activity activity, final String msg, final DataCallBack cancel, final DataCallBack sure) {

        // Showing a dialog on a finishing activity is skipped, so neither callback fires in that
        // case.
        if (!activity.isFinishing()) {
            new AlertDialog.Builder(activity).setCancelable(false).setMessage(msg).setNegativeButton("不要", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (cancel != null) {
                        cancel.solve("" + i);
                    }
                }
            }).setPositiveButton("好的", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (sure != null) {
                        sure.solve("" + i);
                    }
                }
            }).create().show();
        }
    }


    /**
     * A null or empty buttonName keeps the default label "确定".
     */
    public static void alertS(Context activity, String msg, String buttonName, final DataCallBack sure) {

        String btnname = "确定";
        if (buttonName != null && !buttonName.equals("")) {
            btnname = buttonName;
        }

        // The Context is cast to Activity, so callers must pass an Activity or this throws
        // ClassCastException.
        if (!((Activity) activity).isFinishing()) {
            new AlertDialog.Builder(activity).setCancelable(false).setMessage(msg).setPositiveButton(btnname, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (sure != null) {
                        sure.solve("" + i);
                    }
                }
            }).create().show();
        }
    }


    /**
     * Fills the title, two content lines and both button labels, then shows the dialog and returns
     * its view. Passing that view back in later reuses it instead of inflating a new one.
     */
    public static View customDialogCS(Activity activity, View dview, final @NotNull String title, final @NotNull String content1, final @NotNull String content2, final @NotNull String canceltv, final @NotNull String suretv, final DataCallBack cancelCB, final DataCallBack sureCB) {

        if (!activity.isFinishing()) {

            // R.style.NormalDialogStyle is applied to the dialog here.
            final Dialog dialog = new Dialog(activity, R.style.NormalDialogStyle);

            View view = dview;

            if (dview == null) {
                view = View.inflate(activity, R.layout.dialog_normal, null);
            } else if (view.getParent() != null) {
                // A view returned by an earlier call still sits in that dialog; it is taken out first.
                ((ViewGroup) view.getParent()).removeView(view);
            }


            View cancel = view.findViewById(R.id.cancel);
            View confirm = view.findViewById(R.id.sure);

            TextView tview = view.findViewById(R.id.title);
            tview.setText(title);
            TextView cview1 = view.findViewById(R.id.content1);
            cview1.setText(content1);
            TextView cview2 = view.findViewById(R.id.content2);
            cview2.setText(content2);

            TextView canceltv1 = view.findViewById(R.id.canceltv);
            canceltv1.setText(canceltv);
            TextView suretv1 = view.findViewById(R.id.suretv);
            suretv1.setText(suretv);

            dialog.setContentView(view);
            // Tapping outside dismisses the dialog without calling either callback.
            dialog.setCanceledOnTouchOutside(true);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the callback runs, so a callback may open
                    // another dialog.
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

        // When the activity is finishing, nothing is shown and the given view, possibly null,
        // comes back unchanged.
        return dview;

    }


    public static void showWeb(Activity activity, String url) {

        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /**
     * API 13 and later read the size through getSize; older devices use the deprecated getWidth.
     * The result is in pixels for the default display.
     */
    public static int getScreenWidth(Activity context) {
        // 获取屏幕分辨率
        Display display = context.getWindowManager().getDefaultDisplay();
        int screenWidth;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            display.getSize(size);
            screenWidth = size.x;
        } else {
            screenWidth = display.getWidth();
        }

        return screenWidth;
    }

    public static int getScreenHeight(Activity context) {
        // 获取屏幕分辨率
        Display display = context.getWindowManager().getDefaultDisplay();
        int screenHeight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            display.getSize(size);
            screenHeight = size.y;
        } else {
            screenHeight = display.getHeight();
        }

        return screenHeight;
    }

    /**
     * 背景透明度设置
     *
     * @param bgAlpha
     */
    public static void backgroundAlpha(Activity context, float bgAlpha) {
        // Alpha applies to the whole window and runs from 0 (transparent) to 1 (opaque); e.g. 0.5
        // shows the window at half opacity.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * The value is rounded to exactly two decimals, e.g. 3.14159 gives "3.14" and 5 gives "5.00".
     * The decimal separator follows the default locale.
     */
    public static String doubleToString(double num) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(num);
    }


    /**
     * The entered text is passed to the callback only on the positive button, and it may be empty.
     */
    public static void popEditBox(Context context, final DataCallBack dataCallBack) {
        LayoutInflater li = LayoutInflater.from(context);
        View popView = li.inflate(R.layout.prompts, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(popView);
        final EditText userInPut = popView.findViewById(R.id.editTextDialogUserInput);

        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (dataCallBack != null) {
                                    dataCallBack.solve(userInPut.getText().toString());
                                }
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Cancel closes the dialog without calling the callback.
                                dialog.cancel();
                            }

                        }
                );
        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();

    }


    public static Spanned fromHTml(String htmlStr) {
        Spanned result;

        // From API 24 the legacy mode keeps the same parsing behavior as the older single-argument
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(htmlStr);
        }
        return result;
    }

    /**
     * The path is taken relative to the public Pictures directory, e.g. "a.png" points to that
     * directory's a.png. Picasso loads it asynchronously into the view.
     */
    public static void setImageSource(Context context, ImageView imageView, String path) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), path);
        Picasso.with(context).load(file).into(imageView);
    }

    /**
     * Shows only slides whose position is ALL or equals pos. Image URLs are prefixed with
     * App.getImgUrl(), and tapping a slide opens its link in WebViewActivity.
     */
    public static void ShowBanner(final Activity activity, Banner banner, int pos) {
        if (UserDataManager.Instance().siderEntity != null && UserDataManager.Instance().siderEntity.getData() != null) {
            List<String> list_path = new ArrayList<>();
            List<String> list_title = new ArrayList<>();
            final List<String> url_path = new ArrayList<>();
            url_path.clear();
            for (SiderEntity.MasterSlideActivityDto dto : UserDataManager.Instance().siderEntity.getData()) {

                // With slides at positions ALL, 2 and 3 and pos 2, the first two are kept.
                if (dto.getPosition() != StaticType.BannerPos.ALL && dto.getPosition() != pos) {
                    continue;
                }

                list_path.add(App.getImgUrl() + dto.getImage());
                list_title.add("标题");
                // list_path and url_path are filled in step, so the click index maps to the same
                // slide; in the example above, tapping index 1 opens the second slide's link.
                url_path.add(dto.getImgUrl());

            }
            //设置样式，里面有很多种样式可以自己都看看效果
            banner.setBannerStyle(2);
            //设置图片加载器
            banner.setImageLoader(new MyBannerImageLoader());
            //设置图片集合
            banner.setImages(list_path);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.DepthPage);
            //设置标题集合（当banner样式有显示title时）
            banner.setBannerTitles(list_title);
            //设置轮播间隔时间
            banner.setDelayTime(3000);
            //设置是否自动轮播
            banner.isAutoPlay(true);
            //设置指示器的位置，小点点，左中右。
            banner.setIndicatorGravity(6);
            //设置点击事件
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                    String imgurl = url_path.get(position);
                    ShowTools.showWeb(activity, imgurl);
                }
            });

            banner.start();
        }
    }

    /**
     * The titles are set to the image paths themselves.
     */
    public static void ShowBannerPic(Activity activity, Banner banner, List<String> list_path) {

        //设置样式，里面有很多种样式可以自己都看看效果
        banner.setBannerStyle(2);
        //设置图片加载器
        banner.setImageLoader(new MyBannerImageLoader());
        //设置图片集合
        banner.setImages(list_path);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(list_path);
        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //设置是否自动轮播
        banner.isAutoPlay(true);
        //设置指示器的位置，小点点，左中右。
        banner.setIndicatorGravity(6);
        banner.start();
    }

    //查看是否需要显示 新版本
    public static void ShowFirstPopInfo(Activity activity, int pos) {
        // Nothing is shown until masterInfoEntity and its data have been loaded.
        if (UserDataManager.Instance().masterInfoEntity != null) {
            if (UserDataManager.Instance().masterInfoEntity.getData() != null) {
                MasterFirstPopDto masterFirstPopDto = UserDataManager.Instance().masterInfoEntity.getData().getMasterFirstPopDtoByPos(pos);

                if (masterFirstPopDto != null && masterFirstPopDto.getVersion() != null) {

                    // The stored version is keyed by position, e.g. "fpi1", and defaults to "v0"
                    // when none is saved.
                    String oldVersion = SharedPrefsUtil.getValue("fpi" + pos, "v0");

                    // Any difference between the stored and server versions counts as new. With
                    // server "v3" and stored "v0", the popup opens and "v3" is saved, so later
                    // calls skip it until the server version changes.
                    if (!masterFirstPopDto.getVersion().equals(oldVersion)) {

                        Intent intent = new Intent(activity, PopFirstActivity.class);
                        intent.putExtra("pos", pos);
                        activity.startActivity(intent);

                        SharedPrefsUtil.putValue("fpi" + pos, masterFirstPopDto.getVersion());
                    }
                }
            }
        }
    }

}
