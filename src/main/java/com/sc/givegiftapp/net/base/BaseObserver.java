package com.sc.givegiftapp.net.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Passes the result to the ResponseListener: data faults (DataFaultException) go to onDataFault,
 * every other error to onNetFault. An HTTP error keeps its status code; others use -1.
 */
public class BaseObserver<T> implements Observer<DataAndMessage<T>> {
    private ResponseListener<T> listener;

    public BaseObserver(ResponseListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(DataAndMessage<T> dataAndMessage) {
        listener.onDataSuccess(dataAndMessage.getData(), dataAndMessage.getMsg());
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof DataFaultException) {
            listener.onDataFault(e.getMessage(), ((DataFaultException) e).getCode());
        } else if (e instanceof HttpException) {
            listener.onNetFault(e.getMessage(), ((HttpException) e).code());
        } else {
            listener.onNetFault(e.getMessage(), -1);
        }
    }

    @Override
    public void onComplete() {

    }
}
