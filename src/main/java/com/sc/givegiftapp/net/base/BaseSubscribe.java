/*
 * Turns a server call that yields BaseResponse objects into callbacks on a ResponseListener. Each
 * entry point first maps the response through detachDataAndMessageFrom, which unwraps message and
 * data or throws DataFaultException. It then subscribes on the io scheduler, ties the stream to
 * the given activity's lifecycle, optionally adds a progress indicator, and hands results to a
 * BaseObserver on the main thread. The overloads differ only in activity type and in whether the
 * progress step is applied.
 */
package com.sc.givegiftapp.net.base;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sc.givegiftapp.activity.LoginActivity;
import com.sc.givegiftapp.net.utils.ProgressUtils;
import com.sc.givegiftapp.util.ActivityManager;
import com.sc.givegiftapp.util.GsonUtils;
import com.sc.givegiftapp.util.SharedPreferencesUtil;
import com.trello.rxlifecycle2.components.RxActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class BaseSubscribe {
    /**
     * Overwritten by every call and read later, when a response is mapped, so with overlapping
     * requests the login screen is started from the most recently passed context.
     */
    private Context context;

    /**
     * Order matters: subscribeOn and unsubscribeOn put the request and its disposal on io threads,
     * bindToLifecycle ends the stream with the activity, the progress transformer wraps that bound
     * stream, and observeOn moves only the listener callbacks to the main thread.
     */
    protected <T> void toDetachAndSubscribe(Context context, Observable<? extends BaseResponse<T>> src, ResponseListener<T> listener, RxActivity rxActivity) {
        this.context = context;
        detachDataAndMessageFrom(src)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(rxActivity.bindToLifecycle())
                .compose(ProgressUtils.<DataAndMessage<T>>applyProgressBar(rxActivity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>(listener));
    }

    /**
     * Same chain as the RxActivity version, for an RxFragmentActivity.
     */
    protected <T> void toDetachAndSubscribe(Context context, Observable<? extends BaseResponse<T>> src, ResponseListener<T> listener, RxFragmentActivity rxFragmentActivity) {
        this.context = context;
        detachDataAndMessageFrom(src)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(rxFragmentActivity.bindToLifecycle())
                .compose(ProgressUtils.<DataAndMessage<T>>applyProgressBar(rxFragmentActivity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>(listener));
    }

    /**
     * Same chain as the RxActivity version, for an RxAppCompatActivity.
     */
    protected <T> void toDetachAndSubscribe(Context context, Observable<? extends BaseResponse<T>> src, ResponseListener<T> listener, RxAppCompatActivity rxActivity) {
        this.context = context;
        detachDataAndMessageFrom(src)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(rxActivity.bindToLifecycle())
                .compose(ProgressUtils.<DataAndMessage<T>>applyProgressBar(rxActivity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>(listener));
    }

    /**
     * Same chain minus the progress transformer, for calls that should show no loading UI; the
     * lifecycle binding is still applied.
     */
    protected <T> void toDetachAndSubscribeNoLoading(Context context, Observable<? extends BaseResponse<T>> src, ResponseListener<T> listener, RxActivity rxActivity) {
        this.context = context;
        detachDataAndMessageFrom(src)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(rxActivity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>(listener));
    }

    protected <T> void toDetachAndSubscribeNoLoading(Context context, Observable<? extends BaseResponse<T>> src, ResponseListener<T> listener, RxFragmentActivity rxFragmentActivity) {
        this.context = context;
        detachDataAndMessageFrom(src)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(rxFragmentActivity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>(listener));
    }

    protected <T> void toDetachAndSubscribeNoLoading(Context context, Observable<? extends BaseResponse<T>> src, ResponseListener<T> listener, RxAppCompatActivity rxActivity) {
        this.context = context;
        detachDataAndMessageFrom(src)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(rxActivity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>(listener));
    }


    /**
     * Wraps the source in a map step that checks each response; success becomes a DataAndMessage,
     * failure becomes an error that ends the stream.
     */
    private <T> Observable<DataAndMessage<T>> detachDataAndMessageFrom(
            Observable<? extends BaseResponse<T>> source) {
        return source.map(new Function<BaseResponse<T>, DataAndMessage<T>>() {
            @Override
            public DataAndMessage<T> apply(BaseResponse<T> response) throws Exception {
                // Logs every response as JSON under the tag TAG, failed ones included, before it
                // is checked.
                Log.i("TAG", GsonUtils.getInstance().gsonToString(response));
                // Throwing inside map turns this response into an onError for the stream, carrying
                // its code and msg; no DataAndMessage is emitted for it.
                if (!response.isSuccess()) {
                    // On 501 or 302 all activities are closed, the stored token is cleared and
                    // the login screen is opened. The exception below is still thrown, so the
                    // listener also gets a fault.
                    if(response.getCode() == 501||response.getCode() == 302){ //501、302：清除登录缓存并重新登录
                        ActivityManager.getInstance().exit();
                        SharedPreferencesUtil.putData("token", "");
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                    throw new DataFaultException(response.code, response.msg);
                }
                // Only successful responses reach here; msg and data are passed on as they are,
                // without null checks.
                return new DataAndMessage<T>(response.msg, response.data);
            }
        });
    }
}
