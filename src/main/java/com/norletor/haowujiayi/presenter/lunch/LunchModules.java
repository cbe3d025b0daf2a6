package com.norletor.haowujiayi.presenter.lunch;

import com.norletor.haowujiayi.api.account.AccountService;
import com.norletor.haowujiayi.api.account.AccountServiceImpl;
import com.norletor.haowujiayi.earn.EarnService;
import com.norletor.haowujiayi.earn.EarnServiceImpl;
import com.norletor.haowujiayi.api.shop.ShopService;
import com.norletor.haowujiayi.api.shop.ShopServiceImpl;
import com.norletor.haowujiayi.view.lunch.LunchView;

/**
 * Holds the view and creates its own account, shop and earn service instances on construction;
 * none are passed in.
 */
public class LunchModules {
    private LunchView lunchView;
    private AccountService accountService;
    private ShopService shopService;
    private EarnService earnService;

    public LunchModules(LunchView view) {
        this.lunchView = view;
        accountService = new AccountServiceImpl();
        shopService = new ShopServiceImpl();
        earnService = new EarnServiceImpl();
    }
}
