/*
 * Maps Android layout resource ids and root-view tags to the concrete ViewDataBinding classes for
 * the app's 38 activity and fragment layouts, implementing the androidx data binding
 * DataBinderMapper contract. A resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP
 * into a small local constant from 1 to 38. That constant picks a switch branch, which checks the
 * root view's tag and constructs the matching binding. getLayoutId runs the other way, turning a
 * tag string back into a resource id through InnerLayoutIdLookup. All tables are static, filled
 * once by class initializers and only read afterwards, so every lookup method can be called on any
 * instance with the same result.
 */
package com.sc.givegiftapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sc.givegiftapp.databinding.ActivityAccountBindingImpl;
import com.sc.givegiftapp.databinding.ActivityAddAddressBindingImpl;
import com.sc.givegiftapp.databinding.ActivityAddRefundBindingImpl;
import com.sc.givegiftapp.databinding.ActivityAddressListBindingImpl;
import com.sc.givegiftapp.databinding.ActivityBindPhoneBindingImpl;
import com.sc.givegiftapp.databinding.ActivityCardSelectBindingImpl;
import com.sc.givegiftapp.databinding.ActivityCardShareBindingImpl;
import com.sc.givegiftapp.databinding.ActivityCardStatusListBindingImpl;
import com.sc.givegiftapp.databinding.ActivityChitangBuyListBindingImpl;
import com.sc.givegiftapp.databinding.ActivityChitangExchangeListBindingImpl;
import com.sc.givegiftapp.databinding.ActivityChitangListBindingImpl;
import com.sc.givegiftapp.databinding.ActivityDuijiangDetailBindingImpl;
import com.sc.givegiftapp.databinding.ActivityEditUserBindingImpl;
import com.sc.givegiftapp.databinding.ActivityExchangeSuccessBindingImpl;
import com.sc.givegiftapp.databinding.ActivityGoodDetailBindingImpl;
import com.sc.givegiftapp.databinding.ActivityLoginBindingImpl;
import com.sc.givegiftapp.databinding.ActivityLogisticsBindingImpl;
import com.sc.givegiftapp.databinding.ActivityMyOrderListBindingImpl;
import com.sc.givegiftapp.databinding.ActivityOrderListBindingImpl;
import com.sc.givegiftapp.databinding.ActivityPayBoxSuccessBindingImpl;
import com.sc.givegiftapp.databinding.ActivityPaySuccessBindingImpl;
import com.sc.givegiftapp.databinding.ActivityPlayCardBindingImpl;
import com.sc.givegiftapp.databinding.ActivityQiuGiftBindingImpl;
import com.sc.givegiftapp.databinding.ActivityQrcodeCreateBindingImpl;
import com.sc.givegiftapp.databinding.ActivityRecordCardBindingImpl;
import com.sc.givegiftapp.databinding.ActivityRecordVideoBindingImpl;
import com.sc.givegiftapp.databinding.ActivityRefundSuccessBindingImpl;
import com.sc.givegiftapp.databinding.ActivityRefundingBindingImpl;
import com.sc.givegiftapp.databinding.ActivityRegisterBindingImpl;
import com.sc.givegiftapp.databinding.ActivitySplashBindingImpl;
import com.sc.givegiftapp.databinding.ActivityUnbindBindingImpl;
import com.sc.givegiftapp.databinding.ActivityWaitExchangePayBindingImpl;
import com.sc.givegiftapp.databinding.ActivityWaitPayBindingImpl;
import com.sc.givegiftapp.databinding.ActivityWebBindingImpl;
import com.sc.givegiftapp.databinding.ActivityWebUrlBindingImpl;
import com.sc.givegiftapp.databinding.FragmentCartBindingImpl;
import com.sc.givegiftapp.databinding.FragmentCenterBindingImpl;
import com.sc.givegiftapp.databinding.FragmentHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each supported layout appears in three places that must agree: a LAYOUT_ constant with its
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. A layout added to only some of them is either silently unbound
 * (getDataBinder returns null) or fails tag checks.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 38 and never use 0, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder treats any value that is not greater than 0 as "layout not
   * handled here". The numbers only need to be distinct and positive; their order is not
   * significant beyond matching the switch cases.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYADDADDRESS = 2;

  private static final int LAYOUT_ACTIVITYADDREFUND = 3;

  private static final int LAYOUT_ACTIVITYADDRESSLIST = 4;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 5;

  private static final int LAYOUT_ACTIVITYCARDSELECT = 6;

  private static final int LAYOUT_ACTIVITYCARDSHARE = 7;

  private static final int LAYOUT_ACTIVITYCARDSTATUSLIST = 8;

  private static final int LAYOUT_ACTIVITYCHITANGBUYLIST = 9;

  private static final int LAYOUT_ACTIVITYCHITANGEXCHANGELIST = 10;

  private static final int LAYOUT_ACTIVITYCHITANGLIST = 11;

  private static final int LAYOUT_ACTIVITYDUIJIANGDETAIL = 12;

  private static final int LAYOUT_ACTIVITYEDITUSER = 13;

  private static final int LAYOUT_ACTIVITYEXCHANGESUCCESS = 14;

  private static final int LAYOUT_ACTIVITYGOODDETAIL = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  private static final int LAYOUT_ACTIVITYLOGISTICS = 17;

  private static final int LAYOUT_ACTIVITYMYORDERLIST = 18;

  private static final int LAYOUT_ACTIVITYORDERLIST = 19;

  private static final int LAYOUT_ACTIVITYPAYBOXSUCCESS = 20;

  private static final int LAYOUT_ACTIVITYPAYSUCCESS = 21;

  private static final int LAYOUT_ACTIVITYPLAYCARD = 22;

  private static final int LAYOUT_ACTIVITYQIUGIFT = 23;

  private static final int LAYOUT_ACTIVITYQRCODECREATE = 24;

  private static final int LAYOUT_ACTIVITYRECORDCARD = 25;

  private static final int LAYOUT_ACTIVITYRECORDVIDEO = 26;

  private static final int LAYOUT_ACTIVITYREFUNDSUCCESS = 27;

  private static final int LAYOUT_ACTIVITYREFUNDING = 28;

  private static final int LAYOUT_ACTIVITYREGISTER = 29;

  private static final int LAYOUT_ACTIVITYSPLASH = 30;

  private static final int LAYOUT_ACTIVITYUNBIND = 31;

  private static final int LAYOUT_ACTIVITYWAITEXCHANGEPAY = 32;

  private static final int LAYOUT_ACTIVITYWAITPAY = 33;

  private static final int LAYOUT_ACTIVITYWEB = 34;

  private static final int LAYOUT_ACTIVITYWEBURL = 35;

  private static final int LAYOUT_FRAGMENTCART = 36;

  private static final int LAYOUT_FRAGMENTCENTER = 37;

  private static final int LAYOUT_FRAGMENTHOME = 38;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. The initial
   * capacity of 38 equals the number of entries, so the backing arrays are not grown during static
   * initialization. SparseIntArray keeps keys sorted and looks them up by binary search, so get
   * costs O(log n) without boxing the int keys.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Runs once when the class is initialized, before any lookup method can execute, so
    // getDataBinder never sees a partly filled table. A duplicate resource id here would overwrite
    // the earlier mapping rather than fail.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_refund, LAYOUT_ACTIVITYADDREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_list, LAYOUT_ACTIVITYADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_select, LAYOUT_ACTIVITYCARDSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_share, LAYOUT_ACTIVITYCARDSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_status_list, LAYOUT_ACTIVITYCARDSTATUSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chitang_buy_list, LAYOUT_ACTIVITYCHITANGBUYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chitang_exchange_list, LAYOUT_ACTIVITYCHITANGEXCHANGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chitang_list, LAYOUT_ACTIVITYCHITANGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_duijiang_detail, LAYOUT_ACTIVITYDUIJIANGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user, LAYOUT_ACTIVITYEDITUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_success, LAYOUT_ACTIVITYEXCHANGESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_good_detail, LAYOUT_ACTIVITYGOODDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics, LAYOUT_ACTIVITYLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order_list, LAYOUT_ACTIVITYMYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_box_success, LAYOUT_ACTIVITYPAYBOXSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_success, LAYOUT_ACTIVITYPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_card, LAYOUT_ACTIVITYPLAYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qiu_gift, LAYOUT_ACTIVITYQIUGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode_create, LAYOUT_ACTIVITYQRCODECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_card, LAYOUT_ACTIVITYRECORDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_video, LAYOUT_ACTIVITYRECORDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund_success, LAYOUT_ACTIVITYREFUNDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refunding, LAYOUT_ACTIVITYREFUNDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unbind, LAYOUT_ACTIVITYUNBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wait_exchange_pay, LAYOUT_ACTIVITYWAITEXCHANGEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wait_pay, LAYOUT_ACTIVITYWAITPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_url, LAYOUT_ACTIVITYWEBURL);
    // The fragment layouts go through the same table and switch as the activity layouts; nothing
    // in this class treats them differently.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_center, LAYOUT_FRAGMENTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
  }

  /**
   * Builds the binding for a single root view. Worked example: layoutId R.layout.activity_login
   * maps to 16, which selects the LAYOUT_ACTIVITYLOGIN case; if the view's tag equals
   * "layout/activity_login_0" an ActivityLoginBindingImpl is constructed with the given component
   * and view, otherwise an IllegalArgumentException naming the received tag is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not registered in the static block yields 0 here, which sends control straight
    // to the final return null without reading the view at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper, so untagged views
      // of unrelated layouts never trigger the exception below.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails with a RuntimeException before the switch;
      // such a view cannot be matched to any binding class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 38 has a case, and each case either returns a new binding or throws,
      // so for a registered layout this switch never falls through to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNT: {
          // The literal is the receiver of equals, so a tag of any type other than an equal String
          // simply fails the comparison instead of throwing a ClassCastException. Only the "_0"
          // tag is accepted for each layout; any other tag text, even for the same layout name, is
          // rejected.
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBindingImpl(component, view);
          }
          // Reached when the layout is known but the tag differs, for example a view tagged for
          // another layout being bound with this layout id; the message includes the tag actually
          // received to make the mismatch visible.
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDADDRESS: {
          if ("layout/activity_add_address_0".equals(tag)) {
            return new ActivityAddAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDREFUND: {
          if ("layout/activity_add_refund_0".equals(tag)) {
            return new ActivityAddRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSLIST: {
          if ("layout/activity_address_list_0".equals(tag)) {
            return new ActivityAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDSELECT: {
          if ("layout/activity_card_select_0".equals(tag)) {
            return new ActivityCardSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDSHARE: {
          if ("layout/activity_card_share_0".equals(tag)) {
            return new ActivityCardShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDSTATUSLIST: {
          if ("layout/activity_card_status_list_0".equals(tag)) {
            return new ActivityCardStatusListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_status_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHITANGBUYLIST: {
          if ("layout/activity_chitang_buy_list_0".equals(tag)) {
            return new ActivityChitangBuyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chitang_buy_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHITANGEXCHANGELIST: {
          if ("layout/activity_chitang_exchange_list_0".equals(tag)) {
            return new ActivityChitangExchangeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chitang_exchange_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHITANGLIST: {
          if ("layout/activity_chitang_list_0".equals(tag)) {
            return new ActivityChitangListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chitang_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDUIJIANGDETAIL: {
          if ("layout/activity_duijiang_detail_0".equals(tag)) {
            return new ActivityDuijiangDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_duijiang_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSER: {
          if ("layout/activity_edit_user_0".equals(tag)) {
            return new ActivityEditUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGESUCCESS: {
          if ("layout/activity_exchange_success_0".equals(tag)) {
            return new ActivityExchangeSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODDETAIL: {
          if ("layout/activity_good_detail_0".equals(tag)) {
            return new ActivityGoodDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_good_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGISTICS: {
          if ("layout/activity_logistics_0".equals(tag)) {
            return new ActivityLogisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORDERLIST: {
          if ("layout/activity_my_order_list_0".equals(tag)) {
            return new ActivityMyOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLIST: {
          if ("layout/activity_order_list_0".equals(tag)) {
            return new ActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYBOXSUCCESS: {
          if ("layout/activity_pay_box_success_0".equals(tag)) {
            return new ActivityPayBoxSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_box_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYSUCCESS: {
          if ("layout/activity_pay_success_0".equals(tag)) {
            return new ActivityPaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYCARD: {
          if ("layout/activity_play_card_0".equals(tag)) {
            return new ActivityPlayCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQIUGIFT: {
          if ("layout/activity_qiu_gift_0".equals(tag)) {
            return new ActivityQiuGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qiu_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODECREATE: {
          if ("layout/activity_qrcode_create_0".equals(tag)) {
            return new ActivityQrcodeCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrcode_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDCARD: {
          if ("layout/activity_record_card_0".equals(tag)) {
            return new ActivityRecordCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDVIDEO: {
          if ("layout/activity_record_video_0".equals(tag)) {
            return new ActivityRecordVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUNDSUCCESS: {
          if ("layout/activity_refund_success_0".equals(tag)) {
            return new ActivityRefundSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUNDING: {
          if ("layout/activity_refunding_0".equals(tag)) {
            return new ActivityRefundingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refunding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNBIND: {
          if ("layout/activity_unbind_0".equals(tag)) {
            return new ActivityUnbindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unbind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWAITEXCHANGEPAY: {
          if ("layout/activity_wait_exchange_pay_0".equals(tag)) {
            return new ActivityWaitExchangePayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wait_exchange_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWAITPAY: {
          if ("layout/activity_wait_pay_0".equals(tag)) {
            return new ActivityWaitPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wait_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBURL: {
          if ("layout/activity_web_url_0".equals(tag)) {
            return new ActivityWebUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_url is invalid. Received: " + tag);
        }
        // The three fragment cases follow exactly the same check-then-construct pattern as the
        // activity cases above.
        case  LAYOUT_FRAGMENTCART: {
          if ("layout/fragment_cart_0".equals(tag)) {
            return new FragmentCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCENTER: {
          if ("layout/fragment_center_0".equals(tag)) {
            return new FragmentCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, meaning this
    // mapper does not handle it; callers get null rather than an exception in that case.
    return null;
  }

  /**
   * Overload for layouts that inflate into several root views. Null or empty input returns null
   * immediately. For a registered layout only the first view's tag is checked, and a missing tag
   * throws the same RuntimeException as the single-view overload; every other path ends in null,
   * so this overload never constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id table as the single-view overload, so an unknown id again gives 0
    // and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a view tag back into its layout resource id using InnerLayoutIdLookup. A null tag
   * returns 0 before the map is touched. Example: "layout/fragment_home_0" returns
   * R.layout.fragment_home, while a tag not in the map, such as one without the "_0" suffix, also
   * returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key; the null check on the next line is needed
    // because unboxing a null Integer to int would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding variable id. Only id 0 is registered, mapping to
   * "_all"; SparseArray.get returns null for any other id, and that null is passed straight to the
   * caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call holding a fresh instance of the androidx base adapters
   * mapper, so the data binding library can also consult that mapper for layouts and ids this
   * class does not know. The capacity of 1 matches the single dependency added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the variable-id names; as a nested static class it is initialized only on
   * first use of sKeys, so the table is not built until convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Holds a single entry, which is why the SparseArray is sized for one element.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse table for getLayoutId, keyed by the same tag strings that getDataBinder compares
   * against. Each key must stay character for character identical to the literal in its switch
   * case, or getLayoutId and getDataBinder would disagree about the same layout. Like
   * InnerBrLookup, it is initialized only when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 38 becomes a 64-bucket table in HashMap, and with the default load
     * factor of 0.75 the resize threshold is 48, so inserting all 38 entries never triggers a
     * rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each value is the same R.layout constant used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so a
      // tag round-trips: getLayoutId("layout/activity_account_0") gives R.layout.activity_account,
      // which getDataBinder maps to local id 1.
      sKeys.put("layout/activity_account_0", R.layout.activity_account);
      sKeys.put("layout/activity_add_address_0", R.layout.activity_add_address);
      sKeys.put("layout/activity_add_refund_0", R.layout.activity_add_refund);
      sKeys.put("layout/activity_address_list_0", R.layout.activity_address_list);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_card_select_0", R.layout.activity_card_select);
      sKeys.put("layout/activity_card_share_0", R.layout.activity_card_share);
      sKeys.put("layout/activity_card_status_list_0", R.layout.activity_card_status_list);
      sKeys.put("layout/activity_chitang_buy_list_0", R.layout.activity_chitang_buy_list);
      sKeys.put("layout/activity_chitang_exchange_list_0", R.layout.activity_chitang_exchange_list);
      sKeys.put("layout/activity_chitang_list_0", R.layout.activity_chitang_list);
      sKeys.put("layout/activity_duijiang_detail_0", R.layout.activity_duijiang_detail);
      sKeys.put("layout/activity_edit_user_0", R.layout.activity_edit_user);
      sKeys.put("layout/activity_exchange_success_0", R.layout.activity_exchange_success);
      sKeys.put("layout/activity_good_detail_0", R.layout.activity_good_detail);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_logistics_0", R.layout.activity_logistics);
      sKeys.put("layout/activity_my_order_list_0", R.layout.activity_my_order_list);
      sKeys.put("layout/activity_order_list_0", R.layout.activity_order_list);
      sKeys.put("layout/activity_pay_box_success_0", R.layout.activity_pay_box_success);
      sKeys.put("layout/activity_pay_success_0", R.layout.activity_pay_success);
      sKeys.put("layout/activity_play_card_0", R.layout.activity_play_card);
      sKeys.put("layout/activity_qiu_gift_0", R.layout.activity_qiu_gift);
      sKeys.put("layout/activity_qrcode_create_0", R.layout.activity_qrcode_create);
      sKeys.put("layout/activity_record_card_0", R.layout.activity_record_card);
      sKeys.put("layout/activity_record_video_0", R.layout.activity_record_video);
      sKeys.put("layout/activity_refund_success_0", R.layout.activity_refund_success);
      sKeys.put("layout/activity_refunding_0", R.layout.activity_refunding);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_unbind_0", R.layout.activity_unbind);
      sKeys.put("layout/activity_wait_exchange_pay_0", R.layout.activity_wait_exchange_pay);
      sKeys.put("layout/activity_wait_pay_0", R.layout.activity_wait_pay);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_web_url_0", R.layout.activity_web_url);
      sKeys.put("layout/fragment_cart_0", R.layout.fragment_cart);
      sKeys.put("layout/fragment_center_0", R.layout.fragment_center);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
    }
  }
}
