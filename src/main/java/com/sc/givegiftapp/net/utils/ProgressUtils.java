package com.sc.givegiftapp.net.utils;

import android.app.Activity;

import com.sc.givegiftapp.net.view.RxLoadDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Shows an RxLoadDialog on the host activity while a request runs and dismisses it when the
 * request ends (success, error or dispose). The dialog is only touched on the main thread.
 */
public class ProgressUtils {

    /**
     * Works for every host type (RxActivity, RxFragmentActivity, RxAppCompatActivity), since all
     * are activities.
     */
    public static <T> ObservableTransformer<T, T> applyProgressBar(final Activity activity) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                final RxLoadDialog[] dialog = new RxLoadDialog[1];
                return upstream.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!activity.isFinishing()) {
                                    dialog[0] = new RxLoadDialog(activity);
                                    dialog[0].show();
                                }
                            }
                        });
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() {
                        // The request ends on the io thread, so the dismiss is posted to the main
                        // thread, after the show above.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog[0] != null && dialog[0].isShowing() && !activity.isDestroyed()) {
                                    dialog[0].dismiss();
                                }
                            }
                        });
                    }
                });
            }
        };
    }
}
