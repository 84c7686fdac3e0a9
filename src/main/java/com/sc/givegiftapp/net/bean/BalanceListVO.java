package com.sc.givegiftapp.net.bean;

/**
 * The account records, as one page under "account".
 */
public class BalanceListVO {
    private PageListVO<BalanceBean> account;

    public PageListVO<BalanceBean> getAccount() {
        return account;
    }

    public void setAccount(PageListVO<BalanceBean> account) {
        this.account = account;
    }
}
