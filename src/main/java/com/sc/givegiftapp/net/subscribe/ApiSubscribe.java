/*
 * Wraps each remote endpoint of ApiService in a method that builds the request from caller data
 * and hands the resulting call, the caller's ResponseListener and the caller's activity to the
 * inherited toDetachAndSubscribe. Callers supply either a Map of string parameters, passed to the
 * service as is, or a ready-made JSON string that is wrapped as a UTF-8 JSON request body;
 * uploadFile instead sends a file as multipart form data. Most methods also take a token string,
 * which becomes the first argument of the service method. The only state shared by the methods is
 * the service proxy created in the constructor, so one instance can issue any number of these
 * calls, and results reach callers only through listeners typed to each endpoint's bean.
 */
package com.sc.givegiftapp.net.subscribe;

import android.content.Context;

import com.sc.givegiftapp.base.ResHeaderBean;
import com.sc.givegiftapp.base.ResWebBean;
import com.sc.givegiftapp.bean.PayResultBean;
import com.sc.givegiftapp.bean.UploadCheckBean;
import com.sc.givegiftapp.bean.WxLoginBean;
import com.sc.givegiftapp.net.base.BaseSubscribe;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.AddressListVO;
import com.sc.givegiftapp.net.bean.BalanceListVO;
import com.sc.givegiftapp.net.bean.BannerBean;
import com.sc.givegiftapp.net.bean.CartListVO;
import com.sc.givegiftapp.net.bean.ChiTangGiftBean;
import com.sc.givegiftapp.net.bean.GiftBean;
import com.sc.givegiftapp.net.bean.GoodBean;
import com.sc.givegiftapp.net.bean.GoodListVO;
import com.sc.givegiftapp.net.bean.GreetBean;
import com.sc.givegiftapp.net.bean.LoginBean;
import com.sc.givegiftapp.net.bean.OrderBean;
import com.sc.givegiftapp.net.bean.OrderListVO;
import com.sc.givegiftapp.net.bean.PageListVO;
import com.sc.givegiftapp.net.bean.RefundBean;
import com.sc.givegiftapp.net.bean.ShareResBean;
import com.sc.givegiftapp.net.bean.UserInfoBean;
import com.sc.givegiftapp.net.manager.RetrofitManager;
import com.sc.givegiftapp.net.service.ApiService;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every request method begins by casting its Context to RxAppCompatActivity, so callers must pass
 * such an activity; an application context or any other Context throws ClassCastException at that
 * cast, before a request is built. Both the original context and the cast activity are then handed
 * to toDetachAndSubscribe.
 */
public class ApiSubscribe extends BaseSubscribe {

    /**
     * Service proxy obtained once in the constructor and never reassigned; every request method
     * below goes through it.
     */
    private ApiService apiService;

    /**
     * The context here is only forwarded to RetrofitManager and is not cast, so any Context works
     * for construction, even though each request method still needs an RxAppCompatActivity.
     */
    public ApiSubscribe(Context context) {
        apiService = RetrofitManager.getInstance().create(context, ApiService.class);
    }

    /**
     * The content string is sent exactly as given: nothing here validates or serializes it, so the
     * caller must already have built the JSON text. No token is passed, as is also the case for
     * getCode, onRegister, updatePassword, onLogout, onThirdLogin and thirdBind.
     */
    public void onLogin(Context context, String content, ResponseListener<LoginBean> responseListener) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        // The fixed media type parses to application/json with a UTF-8 charset, and OkHttp encodes
        // the string in that charset; for example the content {"a":1} becomes a 7-byte body. An
        // empty string gives an empty body rather than an error.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        toDetachAndSubscribe(context, apiService.onLogin(requestBody), responseListener, activity);
    }

    /**
     * The map is handed to the service unchanged; whether its entries end up as query parameters
     * or form fields is decided by the ApiService declaration, not here.
     */
    public void getWebView(Context context, Map<String, String> map, ResponseListener<ResWebBean> responseListener) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        toDetachAndSubscribe(context, apiService.getWebView(map), responseListener, activity);
    }

    /**
     * The listener is typed Object, so any payload that comes back is not mapped to a bean at this
     * level and callers get no typed fields from it.
     */
    public void getCode(Context context, Map<String, String> map, ResponseListener<Object> responseListener) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        toDetachAndSubscribe(context, apiService.getCode(map), responseListener, activity);
    }

    /**
     * Shares the JSON-body, no-token shape of onLogin and yields the same LoginBean type.
     */
    public void onRegister(Context context, String content, ResponseListener<LoginBean> responseListener) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        toDetachAndSubscribe(context, apiService.onRegister(requestBody), responseListener, activity);
    }

    /**
     * Sent without a token, so this call does not depend on a stored session value being
     * available.
     */
    public void updatePassword(Context context, String content, ResponseListener<Object> responseListener) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        toDetachAndSubscribe(context, apiService.updatePassword(requestBody), responseListener, activity);
    }

    /**
     * Parameter order differs from the service call: here the map comes before the token, while
     * apiService receives the token first. The same swap holds for every token-taking map method
     * below, so callers following this class's signature must not reorder them.
     */
    public void getGoodList(Context context, Map<String, String> map, String token, ResponseListener<GoodListVO> listener) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        toDetachAndSubscribe(context, apiService.getGoodList(token, map), listener, activity);
    }

    /**
     * One of the few read calls that passes no token; only the map reaches the service.
     */
    public void getGoodDetail(Context context, Map<String, String> map, ResponseListener<GoodBean> listener) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        toDetachAndSubscribe(context, apiService.getGoodDetail(map), listener, activity);
    }

    /**
     * Token-taking read call; the result arrives typed as UserInfoBean.
     */
    public void getUserInfo(Context context, Map<String, String> map, String token, ResponseListener<UserInfoBean> listener) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        toDetachAndSubscribe(context, apiService.getUserInfo(token, map), listener, activity);
    }

    /**
     * Pairs with getUserInfo but writes: the caller's JSON text is sent as the body, with the
     * token as the first service argument.
     */
    public void saveUserInfo(Context context, String content, String token, ResponseListener<Object> responseListener) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        toDetachAndSubscribe(context, apiService.saveUserInfo(token, requestBody), responseListener, activity);
    }

    /**
     * The result is the AddressListVO wrapper rather than a bare list.
     */
    public void getAddressList(Context context, Map<String, String> map, String token, ResponseListener<AddressListVO> responseListener) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        toDetachAndSubscribe(context, apiService.getAddressList(token, map), responseListener, activity);
    }

    /**
     * Takes a JSON body but, unlike most write calls here, no token; any session identity must
     * therefore be inside the content string itself.
     */
    public void onLogout(Context context, String content, ResponseListener<Object> responseListener) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        toDetachAndSubscribe(context, apiService.onLogout(requestBody), responseListener, activity);
    }

    /**
     * Address writes use a JSON body, while deleteAddress below uses a map, so the same address
     * data travels in different shapes depending on the operation.
     */
    public void addAddress(Context context, String content, String token, ResponseListener<Object> response) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        toDetachAndSubscribe(context, apiService.addAddress(token, requestBody), response, activity);
    }

    /**
     * Same JSON-plus-token shape as addAddress, routed to the default-address endpoint.
     */
    public void updateDefaultAddress(Context context, String content, String token, ResponseListener<Object> response) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        toDetachAndSubscribe(context, apiService.updateDefaultAddress(token, requestBody), response, activity);
    }

    /**
     * Removal is driven by map parameters instead of a JSON body.
     */
    public void deleteAddress(Context context, Map<String, String> map, String token, ResponseListener<Object> response) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        toDetachAndSubscribe(context, apiService.deleteAddress(token, map), response, activity);
    }

    /**
     * Adding to the cart sends JSON, while updateCart and deleteCart below send maps.
     */
    public void addCart(Context context, String content, String token, ResponseListener<Object> response) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        toDetachAndSubscribe(context, apiService.addCart(token, requestBody), response, activity);
    }

    /**
     * The result is a CartListVO wrapper.
     */
    public void getCartList(Context context, Map<String, String> map, String token, ResponseListener<CartListVO> responseListener) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        toDetachAndSubscribe(context, apiService.getCartList(token, map), responseListener, activity);
    }

    /**
     * Map-based, with an Object-typed result, so no updated cart is handed back through this
     * listener.
     */
    public void updateCart(Context context, Map<String, String> map, String token, ResponseListener<Object> response) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        toDetachAndSubscribe(context, apiService.updateCart(token, map), response, activity);
    }

    /**
     * Same map-and-token shape as updateCart.
     */
    public void deleteCart(Context context, Map<String, String> map, String token, ResponseListener<Object> response) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        toDetachAndSubscribe(context, apiService.deleteCart(token, map), response, activity);
    }

    /**
     * The result is a PayResultBean, the same type returned by saveCartOrder, receiveGiftGoods2
     * and saveExchangeOrder, so one handler type can serve each of these order-creating calls.
     */
    public void saveOrder(Context context, String content, String token, ResponseListener<PayResultBean> response) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        toDetachAndSubscribe(context, apiService.saveOrder(token, requestBody), response, activity);
    }

    /**
     * Differs from saveOrder only in the service endpoint it calls; the request is built the same
     * way.
     */
    public void saveCartOrder(Context context, String content, String token, ResponseListener<PayResultBean> response) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        toDetachAndSubscribe(context, apiService.saveCartOrder(token, requestBody), response, activity);
    }

    /**
     * Returns a GreetBean, as does editGreet, so callers can read back the stored record.
     */
    public void saveGreet(Context context, String content, String token, ResponseListener<GreetBean> response) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        toDetachAndSubscribe(context, apiService.saveGreet(token, requestBody), response, activity);
    }

    /**
     * Same request shape and result type as saveGreet.
     */
    public void editGreet(Context context, String content, String token, ResponseListener<GreetBean> response) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        toDetachAndSubscribe(context, apiService.editGreet(token, requestBody), response, activity);
    }

    /**
     * Unlike the paged list calls, the result is a plain List of BannerBean with no paging
     * wrapper.
     */
    public void getBanner(Context context, Map<String, String> map, String token, ResponseListener<List<BannerBean>> listener) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        toDetachAndSubscribe(context, apiService.getBanner(token, map), listener, activity);
    }

    /**
     * The result arrives in the BalanceListVO wrapper.
     */
    public void getBalanceList(Context context, Map<String, String> map, String token, ResponseListener<BalanceListVO> responseListener) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        toDetachAndSubscribe(context, apiService.getBalanceList(token, map), responseListener, activity);
    }

    /**
     * Paged result: PageListVO is parameterized with the item bean, here GiftBean, and the paging
     * inputs travel in the map.
     */
    public void getRGiftList(Context context, Map<String, String> map, String token, ResponseListener<PageListVO<GiftBean>> responseListener) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        toDetachAndSubscribe(context, apiService.getRGiftList(token, map), responseListener, activity);
    }

    /**
     * Map-based action call with an Object-typed result.
     */
    public void handleGift(Context context, Map<String, String> map, String token, ResponseListener<Object> response) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        toDetachAndSubscribe(context, apiService.handleGift(token, map), response, activity);
    }

    /**
     * The refund request is sent as a JSON body; the listener gets no typed result.
     */
    public void refund(Context context, String content, String token, ResponseListener<Object> response) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        toDetachAndSubscribe(context, apiService.refund(token, requestBody), response, activity);
    }

    /**
     * Another map-based paged query, yielding PageListVO of ChiTangGiftBean.
     */
    public void getChiTangList(Context context, Map<String, String> map, String token, ResponseListener<PageListVO<ChiTangGiftBean>> response) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        toDetachAndSubscribe(context, apiService.getChiTangList(token, map), response, activity);
    }

    /**
     * Uses the OrderListVO wrapper, whereas the exchange and refund order lists below use
     * PageListVO.
     */
    public void getBuyOrderList(Context context, Map<String, String> map, String token, ResponseListener<OrderListVO> response) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        toDetachAndSubscribe(context, apiService.getBuyOrderList(token, map), response, activity);
    }

    /**
     * Unlike the map-based paged queries, this list takes its filters as a JSON body.
     */
    public void getExchangeOrderList(Context context, String content, String token, ResponseListener<PageListVO<OrderBean>> response) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        toDetachAndSubscribe(context, apiService.getExchangeOrderList(token, requestBody), response, activity);
    }

    /**
     * Same JSON-body paged shape as getExchangeOrderList, but the items are RefundBean.
     */
    public void getRefundOrderList(Context context, String content, String token, ResponseListener<PageListVO<RefundBean>> response) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        toDetachAndSubscribe(context, apiService.getRefundOrderList(token, requestBody), response, activity);
    }

    /**
     * Detail lookup keyed by map parameters, typed as OrderBean.
     */
    public void getOrderDetail(Context context, Map<String, String> map, String token, ResponseListener<OrderBean> listener) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        toDetachAndSubscribe(context, apiService.getOrderDetail(token, map), listener, activity);
    }

    /**
     * Map-based with an Object-typed result, whereas receiveGiftGoods takes JSON and returns an
     * order.
     */
    public void receiveGift(Context context, Map<String, String> map, String token, ResponseListener<Object> listener) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        toDetachAndSubscribe(context, apiService.receiveGift(token, map), listener, activity);
    }

    /**
     * Yields an OrderBean, while the otherwise identical receiveGiftGoods2 yields a PayResultBean;
     * callers pick the variant by which result they need.
     */
    public void receiveGiftGoods(Context context, String content, String token, ResponseListener<OrderBean> listener) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        toDetachAndSubscribe(context, apiService.receiveGiftGoods(token, requestBody), listener, activity);
    }

    /**
     * Same JSON-plus-token request as receiveGiftGoods, sent to a separate endpoint and typed for
     * a payment result.
     */
    public void receiveGiftGoods2(Context context, String content, String token, ResponseListener<PayResultBean> listener) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        toDetachAndSubscribe(context, apiService.receiveGiftGoods2(token, requestBody), listener, activity);
    }

    /**
     * Paged greeting list built from map parameters.
     */
    public void greetList(Context context, Map<String, String> map, String token, ResponseListener<PageListVO<GreetBean>> response) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        toDetachAndSubscribe(context, apiService.greetList(token, map), response, activity);
    }

    /**
     * Third-party login returns a WxLoginBean rather than the LoginBean that onLogin and thirdBind
     * return.
     */
    public void onThirdLogin(Context context, String content, ResponseListener<WxLoginBean> responseListener) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        toDetachAndSubscribe(context, apiService.onThirdLogin(requestBody), responseListener, activity);
    }

    /**
     * Sent without a token and yields a LoginBean like onLogin.
     */
    public void thirdBind(Context context, String content, ResponseListener<LoginBean> responseListener) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        toDetachAndSubscribe(context, apiService.thirdBind(requestBody), responseListener, activity);
    }

    /**
     * The only method that sends a file rather than a map or JSON text; the token is passed as
     * with the other calls.
     */
    public void uploadFile(Context context, String filePath, String token, ResponseListener<ResHeaderBean> listener) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        // The path is wrapped without an existence check here, and the file is read by OkHttp only
        // when the body is written.
        File file = new File(filePath);
        // The media type is always image/jpg, whatever the file's real format or extension.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The form field is named file, and the sent filename is the last path segment; for
        // example /sdcard/pics/head.jpg is sent as head.jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // The multipart part goes to uploadHeadFile, and the listener receives a ResHeaderBean.
        toDetachAndSubscribe(context, apiService.uploadHeadFile(token, body), listener, activity);
    }

    /**
     * The result is typed ShareResBean.
     */
    public void getGreetShare(Context context, Map<String, String> map, String token, ResponseListener<ShareResBean> listener) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        toDetachAndSubscribe(context, apiService.getGreetShare(token, map), listener, activity);
    }

    /**
     * Map-based, token-taking action with an Object-typed result, like sendGiftGood and
     * sendGiftGood1 below.
     */
    public void requestGiftGoods(Context context, Map<String, String> map, String token, ResponseListener<Object> response) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        toDetachAndSubscribe(context, apiService.requestGiftGoods(token, map), response, activity);
    }

    /**
     * Same request shape as sendGiftGood1; the two differ only in the service method they call.
     */
    public void sendGiftGood(Context context, Map<String, String> map, String token, ResponseListener<Object> response) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        toDetachAndSubscribe(context, apiService.sendGiftGood(token, map), response, activity);
    }

    /**
     * Map-and-token call routed to sendGiftGood1 instead of sendGiftGood.
     */
    public void sendGiftGood1(Context context, Map<String, String> map, String token, ResponseListener<Object> response) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        toDetachAndSubscribe(context, apiService.sendGiftGood1(token, map), response, activity);
    }

    /**
     * JSON-body order creation, typed to PayResultBean like saveOrder.
     */
    public void saveExchangeOrder(Context context, String content, String token, ResponseListener<PayResultBean> response) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        toDetachAndSubscribe(context, apiService.saveExchangeOrder(token, requestBody), response, activity);
    }

    /**
     * Map-based call with an Object-typed result.
     */
    public void greetLog(Context context, Map<String, String> map, String token, ResponseListener<Object> response) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        toDetachAndSubscribe(context, apiService.greetLog(token, map), response, activity);
    }

    /**
     * Takes both a JSON body and a token, unlike onLogout, which takes only the body.
     */
    public void signOff(Context context, String content, String token, ResponseListener<Object> response) {
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        toDetachAndSubscribe(context, apiService.signOff(token, requestBody), response, activity);
    }

    /**
     * Sent without a token; the listener receives an UploadCheckBean built from the map-based
     * query.
     */
    public void isUpload(Context context, Map<String,String> map,ResponseListener<UploadCheckBean> listener){
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        toDetachAndSubscribe(context, apiService.isUpload(map), listener, activity);
    }
}
