/*
 * Declares the server endpoints as a Retrofit interface whose implementation comes from
 * RetrofitManager.create, with each relative path resolved against that manager's base URL. Every
 * method returns an RxJava Observable of a BaseResponse envelope wrapping the typed payload, so
 * nothing is sent until a caller subscribes. Reads mostly pass parameters through @QueryMap into
 * the URL, while writes mostly send a caller-built RequestBody. Endpoints that need a signed-in
 * user take the token as an explicit Authorization header argument on each call rather than from
 * an interceptor.
 */
package com.sc.givegiftapp.net.service;

import com.sc.givegiftapp.base.ResHeaderBean;
import com.sc.givegiftapp.base.ResWebBean;
import com.sc.givegiftapp.bean.PayResultBean;
import com.sc.givegiftapp.bean.UploadCheckBean;
import com.sc.givegiftapp.bean.WxLoginBean;
import com.sc.givegiftapp.net.base.BaseResponse;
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface ApiService {
    /**
     * The third-party bind and login calls carry no Authorization header; bind yields the same
     * LoginBean as password login, while login yields a WxLoginBean.
     */
    @POST("thirdParty/bind")
    Observable<BaseResponse<LoginBean>> thirdBind(@Body RequestBody body);
    @POST("thirdParty/login")
    Observable<BaseResponse<WxLoginBean>> onThirdLogin(@Body RequestBody body);
    @GET("cms/cmsText/view")
    Observable<BaseResponse<ResWebBean>> getWebView(@QueryMap Map<String, String> map);


    @Multipart
    @POST("common/upload/filetoAliyunOSS")
    Observable<BaseResponse<ResHeaderBean>> uploadHeadFile(@Header("Authorization") String header, @Part MultipartBody.Part file);

    @GET("cms/banner/list")
    Observable<BaseResponse<List<BannerBean>>> getBanner(@Header("Authorization") String token, @QueryMap Map<String, String> map);


    /**
     * Payload typed as Object, so Gson leaves it as generic maps, lists, strings or numbers
     * instead of a bean; the same holds for every Object endpoint below.
     */
    @GET("user/verifyCode")
    Observable<BaseResponse<Object>> getCode(@QueryMap Map<String, String> map);

    @POST("user/register")
    Observable<BaseResponse<LoginBean>> onRegister(@Body RequestBody body);

    @POST("user/login")
    Observable<BaseResponse<LoginBean>> onLogin(@Body RequestBody body);

    @POST("user/logoff")
    Observable<BaseResponse<Object>> onLogout(@Body RequestBody body);

    @POST("user/updatePassword")
    Observable<BaseResponse<Object>> updatePassword(@Body RequestBody body);

    /**
     * Unlike onLogout and updatePassword above, signOff sends the Authorization header along with
     * its body.
     */
    @POST("user/signOff")
    Observable<BaseResponse<Object>> signOff(@Header("Authorization") String header, @Body RequestBody body);


    @GET("frame/scFrameUserVip/form")
    Observable<BaseResponse<UserInfoBean>> getUserInfo(@Header("Authorization") String header, @QueryMap Map<String, String> map);

    @GET("frame/scFrameUserVip/listData2")
    Observable<BaseResponse<BalanceListVO>> getBalanceList(@Header("Authorization") String header, @QueryMap Map<String, String> map);

    @POST("gift/greet/add")
    Observable<BaseResponse<GreetBean>> saveGreet(@Header("Authorization") String header, @Body RequestBody body);

    @POST("gift/greet/edit")
    Observable<BaseResponse<GreetBean>> editGreet(@Header("Authorization") String header, @Body RequestBody body);


    @GET("gift/greet/list")
    Observable<BaseResponse<PageListVO<GreetBean>>> greetList(@Header("Authorization") String token, @QueryMap Map<String, String> map);

    @POST("frame/scFrameUserVip/save")
    Observable<BaseResponse<Object>> saveUserInfo(@Header("Authorization") String header, @Body RequestBody body);
    @GET("frame/scFrameUserAddr/page/list")
    Observable<BaseResponse<AddressListVO>> getAddressList(@Header("Authorization") String token, @QueryMap Map<String, String> map);

    /**
     * addAddress and updateDefaultAddress post to the same save path; only the body the caller
     * builds tells the server which change is meant.
     */
    @POST("frame/scFrameUserAddr/save")
    Observable<BaseResponse<Object>> addAddress(@Header("Authorization") String header, @Body RequestBody body);

    @POST("frame/scFrameUserAddr/save")
    Observable<BaseResponse<Object>> updateDefaultAddress(@Header("Authorization") String header, @Body RequestBody body);

    /**
     * Deletion is a GET whose target is named in the query map.
     */
    @GET("frame/scFrameUserAddr/delete")
    Observable<BaseResponse<Object>> deleteAddress(@Header("Authorization") String header, @QueryMap Map<String, String> map);

    @GET("ecom/ecomGoods/list")
    Observable<BaseResponse<GoodListVO>> getGoodList(@Header("Authorization") String header, @QueryMap Map<String, String> map);

    /**
     * Goods detail is fetched without an Authorization header, unlike the goods list above.
     */
    @GET("ecom/ecomGoods/view")
    Observable<BaseResponse<GoodBean>> getGoodDetail(@QueryMap Map<String, String> map);

    @POST("ecom/scEcomOrders/shoppingcart/save")
    Observable<BaseResponse<Object>> addCart(@Header("Authorization") String header, @Body RequestBody body);

    @GET("ecom/scEcomOrders/shoppingcart/page/list")
    Observable<BaseResponse<CartListVO>> getCartList(@Header("Authorization") String header, @QueryMap Map<String, String> map);


    /**
     * updateCart sends its changes as GET query parameters to the shoppingcart view path.
     */
    @GET("ecom/scEcomOrders/shoppingcart/view")
    Observable<BaseResponse<Object>> updateCart(@Header("Authorization") String header, @QueryMap Map<String, String> map);

    @GET("ecom/scEcomOrders/shoppingcart/delete")
    Observable<BaseResponse<Object>> deleteCart(@Header("Authorization") String header, @QueryMap Map<String, String> map);

    /**
     * saveCartOrder and saveOrder both return a PayResultBean; the first posts to the cart-order
     * save path, the second to directOrder.
     */
    @POST("ecom/scEcomOrders/save")
    Observable<BaseResponse<PayResultBean>> saveCartOrder(@Header("Authorization") String header, @Body RequestBody body);

    @POST("ecom/scEcomOrders/directOrder")
    Observable<BaseResponse<PayResultBean>> saveOrder(@Header("Authorization") String header, @Body RequestBody body);

    @GET("ecom/scEcomOrders/view")
    Observable<BaseResponse<OrderBean>> getOrderDetail(@Header("Authorization") String header, @QueryMap Map<String, String> map);

    @POST("ecom/scEcomOrders/refund")
    Observable<BaseResponse<Object>> refund(@Header("Authorization") String header, @Body RequestBody body);

    /**
     * receiveGift calls the deliveryGoods path via GET.
     */
    @GET("ecom/scEcomOrders/deliveryGoods")
    Observable<BaseResponse<Object>> receiveGift(@Header("Authorization") String header, @QueryMap Map<String, String> map);

    /**
     * These two list calls POST a body, so paging and filter fields go in the body the caller
     * builds rather than in a query map.
     */
    @POST("ecom/scEcomOrders/refund/list")
    Observable<BaseResponse<PageListVO<RefundBean>>> getRefundOrderList(@Header("Authorization") String header, @Body RequestBody body);

    @POST("ecom/ecomExchangeOrders/list")
    Observable<BaseResponse<PageListVO<OrderBean>>> getExchangeOrderList(@Header("Authorization") String header, @Body RequestBody body);

    @GET("ecom/scEcomOrders/page/list")
    Observable<BaseResponse<OrderListVO>> getBuyOrderList(@Header("Authorization") String header, @QueryMap Map<String, String> map);

    @POST("ecom/ecomExchangeOrders/add")
    Observable<BaseResponse<PayResultBean>> saveExchangeOrder(@Header("Authorization") String header, @Body RequestBody body);


    @GET("gift/user_goods/list")
    Observable<BaseResponse<PageListVO<ChiTangGiftBean>>> getChiTangList(@Header("Authorization") String token,
                                                                         @QueryMap Map<String, String> map);


    @GET("gift/goods/list")
    Observable<BaseResponse<PageListVO<GiftBean>>> getRGiftList(@Header("Authorization") String token,
                                                                         @QueryMap Map<String, String> map);

    @POST("gift/user_goods/sendGiftGoods")
    Observable<BaseResponse<Object>> sendGiftGood(@Header("Authorization") String header,
                                                  @QueryMap Map<String, String> map);

    @POST("gift/goods/sendGiftGoods")
    Observable<BaseResponse<Object>> sendGiftGood1(@Header("Authorization") String header,
                                                  @QueryMap Map<String, String> map);

    /**
     * receiveGiftGoods2 and receiveGiftGoods share a path prefix but return different payloads,
     * PayResultBean and OrderBean, so callers must read the matching result type.
     */
    @POST("gift/user_goods/receiveGiftGoods2")
    Observable<BaseResponse<PayResultBean>> receiveGiftGoods2(@Header("Authorization") String header,
                                                              @Body RequestBody body);
    @POST("gift/user_goods/receiveGiftGoods")
    Observable<BaseResponse<OrderBean>> receiveGiftGoods(@Header("Authorization") String header,
                                                              @Body RequestBody body);

    @POST("gift/goods/requestGiftGoods")
    Observable<BaseResponse<Object>> requestGiftGoods(@Header("Authorization") String header,
                                                              @QueryMap Map<String,String> map);
    /**
     * handleGift is a GET under gift/goodsLog whose parameters come only from the query map.
     */
    @GET("gift/goodsLog/handleGift")
    Observable<BaseResponse<Object>> handleGift(@Header("Authorization") String header,
                                                              @QueryMap Map<String,String> map);

    /**
     * isUpload and uploadCutFile share the fileSliceUpload path and send no Authorization header;
     * isUpload answers with an UploadCheckBean.
     */
    @GET("common/fileSliceUpload/isUpload")
    Observable<BaseResponse<UploadCheckBean>> isUpload(@QueryMap Map<String,String> map);

    @Multipart
    @POST("common/fileSliceUpload/doUpload")
    Observable<BaseResponse<Object>> uploadCutFile(@QueryMap Map<String,String> map, @Part MultipartBody.Part part);

    /**
     * getGreetShare and greetLog are POSTs carrying their parameters only in the URL query; only
     * the first returns a typed payload, ShareResBean.
     */
    @POST("gift/greet/share")
    Observable<BaseResponse<ShareResBean>> getGreetShare(@Header("Authorization") String header,
                                                  @QueryMap Map<String, String> map);
    @POST("gift/greetLog/log")
    Observable<BaseResponse<Object>> greetLog(@Header("Authorization") String header,
                                                         @QueryMap Map<String, String> map);
}
