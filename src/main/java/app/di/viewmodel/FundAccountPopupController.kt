/*
 * Builds and shows bottom-anchored account-picker popups for a view model that also owns the fund
 * account repository. Each public method follows the same path: it launches on the IO dispatcher
 * in viewModelScope, queries the repository for account rates, groups or filters them by numeric
 * account-type ids chosen from its int arguments, then switches to the main dispatcher to create
 * the popup window, attach the caller's listener and show it at the bottom of the given view. No
 * state is kept between calls, so each call does a fresh query and opens a new window.
 */
package app.di.viewmodel

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.lifecycle.viewModelScope
import app.data.repository.FundAccountRepository
import app.dispatcher.DispatcherProvider
import app.listener.PopupCallbackListener
import app.popup.AccountListPopupWindow
import app.popup.TransferPopupWindow
import com.dranorix.kittykeeping.data.model.ChooseFundAccountEntity
import com.dranorix.kittykeeping.data.model.FundAccountEntity
import com.dranorix.kittykeeping.data.model.FundAccountRate
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.core.viewmodel.BaseViewModel

/**
 * 资金账户弹窗相关功能控制器
 */
abstract class FundAccountPopupController(
    val fundAccountRepository: FundAccountRepository,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel(fundAccountRepository, dispatcherProvider) {

    /**
     * 转账账户弹窗
     */
    fun showPopup(
        context: Context,
        view: View,
        onCallBackListener: PopupCallbackListener<FundAccountEntity>,
        chooseAccount: FundAccountEntity? = null,
        wipeAccount: FundAccountEntity? = null,
        type: Int = 0,
        fundType: Int = 0
    ) {
        // The repository query runs on IO, and the popup must be built on main because it touches
        // Android views. The context and view are captured by the coroutine until it finishes.
        viewModelScope.launch(dispatcherProvider.io()) {
            // The id list is empty unless wipeAccount is given, in which case it holds only that
            // account's localId. It is passed together with the type filter to the repository.
            val accountList = ArrayList<Long>().apply {
                wipeAccount?.run {
                    add(localId)
                }
            }
            // Allowed account-type ids, chosen by the (type, fundType) pair. For example, type 1
            // with fundType 4 gives [2, 3], and type 0 with fundType 3 gives [4]. A type other
            // than 0 or 1, or a fundType outside 0..4, leaves this list empty, and that empty list
            // goes to the repository unchanged.
            val filterTypeIdList = ArrayList<Int>()

            // 按 type 与 fundType 确定可选的账户类型
            when (type) {
                0 -> when (fundType) {
                    0 -> filterTypeIdList.addAll(arrayListOf(1, 2))
                    1 -> filterTypeIdList.add(3)
                    2 -> filterTypeIdList.add(1)
                    3 -> filterTypeIdList.add(4)
                    4 -> filterTypeIdList.add(1)
                }
                1 -> when (fundType) {
                    0 -> filterTypeIdList.addAll(arrayListOf(1, 2))
                    1 -> filterTypeIdList.add(1)
                    2 -> filterTypeIdList.add(4)
                    3 -> filterTypeIdList.add(1)
                    4 -> filterTypeIdList.addAll(arrayListOf(2, 3))
                }
            }

            val rateList =
                fundAccountRepository.getFundAccountRates(accountList, filterTypeIdList)

            withContext(dispatcherProvider.main()) {
                // The final true is passed here, where showPopTransfer passes false. Otherwise the
                // two methods build the window the same way.
                val popWindow = TransferPopupWindow(context, rateList, chooseAccount, true)
                popWindow.setCallBackListener(onCallBackListener)
                popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0)
            }
        }
    }


    /**
     * 转账账户弹窗
     */
    fun showPop(
        context: Context,
        view: View,
        onCallBackListener: AccountListPopupWindow.PopCallbackListener,
        fromAccount: FundAccountEntity? = null,
        toAccount: FundAccountEntity? = null,
        type: Int = 0,
        isAccountCreate: Boolean = false,
        showBackground: Boolean = true
    ) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val chooseAccountList = ArrayList<ChooseFundAccountEntity>()
            // The returned rate objects are changed in place below: their isSelect flag is set,
            // and they are shared by reference with the groups handed to the popup.
            val fundAccountRateList = fundAccountRepository.getAccountRates()
            // 标记与转出或转入账户相同的账户为选中
            fundAccountRateList.forEach {
                // A rate counts as selected when its id equals the id of either fromAccount or
                // toAccount. A null account takes part through the safe call, which compares
                // against null.
                if (it.id == fromAccount?.id ||
                    it.id == toAccount?.id
                ) {
                    it.isSelect = true
                }
            }

            // In account-create mode there is one unnamed group. It is filtered by a single type
            // id: type 1 maps to 3, type 2 maps to 4, and any other type maps to 0.
            if (isAccountCreate) {
                val transferAccount = ChooseFundAccountEntity()
                val finalList = ArrayList<FundAccountRate>()

                val accountTypeId = when (type) {
                    1 -> {
                        3
                    }
                    2 -> {
                        4
                    }
                    else -> {
                        0
                    }
                }

                fundAccountRateList.forEach { fundAccountRate ->
                    if (fundAccountRate.newFundAccountTypeId == accountTypeId) {
                        finalList.add(fundAccountRate)
                    }
                }
                transferAccount.list = finalList.toMutableList()
                chooseAccountList.add(transferAccount)
            } else {
                // Type 0 also gives one unnamed group, holding rates whose type id is 1 or 2.
                if (type == 0) {
                    val transferAccount = ChooseFundAccountEntity()
                    val finalList = ArrayList<FundAccountRate>()
                    fundAccountRateList.forEach { fundAccountRate ->
                        if (fundAccountRate.newFundAccountTypeId == 1 ||
                            fundAccountRate.newFundAccountTypeId == 2
                        ) {
                            finalList.add(fundAccountRate)
                        }
                    }
                    transferAccount.list = finalList.toMutableList()
                    chooseAccountList.add(transferAccount)
                } else {
                    //出账账户选择
                    run {
                        val transferAccount = ChooseFundAccountEntity()
                        val finalList = ArrayList<FundAccountRate>()

                        val accountTypeId = when (type) {
                            1 -> {
                                3
                            }
                            2 -> {
                                1
                            }
                            3 -> {
                                4
                            }
                            4 -> {
                                1
                            }
                            else -> {
                                0
                            }
                        }

                        fundAccountRateList.forEach { fundAccountRate ->
                            if (fundAccountRate.newFundAccountTypeId == accountTypeId) {
                                finalList.add(fundAccountRate)
                            }
                        }

                        transferAccount.list = finalList.toMutableList()
                        // The group name is a fixed Chinese label meaning the outgoing account.
                        transferAccount.name = "出账账户"
                        chooseAccountList.add(transferAccount)
                    }
                    //入账账户选择
                    run {
                        val transferAccount = ChooseFundAccountEntity()
                        val finalList = ArrayList<FundAccountRate>()

                        fundAccountRateList.forEach { fundAccountRate ->
                            val isSelect = when (type) {
                                1 -> {
                                    fundAccountRate.newFundAccountTypeId == 1
                                }
                                2 -> {
                                    fundAccountRate.newFundAccountTypeId == 4
                                }
                                3 -> {
                                    fundAccountRate.newFundAccountTypeId == 1
                                }
                                4 -> {
                                    fundAccountRate.newFundAccountTypeId == 3
                                            || fundAccountRate.newFundAccountTypeId == 2
                                }
                                else -> {
                                    fundAccountRate.newFundAccountTypeId == 0
                                }
                            }
                            if (isSelect) {
                                finalList.add(fundAccountRate)
                            }
                        }

                        transferAccount.list = finalList.toMutableList()
                        // The group name is a fixed Chinese label meaning the incoming account.
                        transferAccount.name = "入账账户"
                        chooseAccountList.add(transferAccount)
                    }
                }
            }

            withContext(dispatcherProvider.main()) {
                val accountListPopupWindow =
                    AccountListPopupWindow(
                        context,
                        chooseAccountList,
                        if (isAccountCreate) -2 else type,
                        fromAccount,
                        toAccount,
                        showBackground
                    )
                accountListPopupWindow.setCallBackListener(onCallBackListener)
                accountListPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0)
            }
        }
    }

    /**
     * 转账账户弹窗
     */
    fun showPopTransfer(
        context: Context,
        view: View,
        onCallBackListener: PopupCallbackListener<FundAccountEntity>,
        chooseAccount: FundAccountEntity? = null,
        wipeAccount: FundAccountEntity? = null
    ) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val accountList = ArrayList<Long>().apply {
                wipeAccount?.run {
                    add(localId)
                }
            }
            // This variant uses a fixed filter of type ids 1 and 2, so it matches showPopup called
            // with fundType 0 and type 0 or 1, except for the final constructor flag below.
            val filterTypeIdList = arrayListOf(1, 2)

            val rateList =
                fundAccountRepository.getFundAccountRates(accountList, filterTypeIdList)

            withContext(dispatcherProvider.main()) {
                // The false flag here is the only difference in how this window is built compared
                // with showPopup.
                val popWindow = TransferPopupWindow(context, rateList, chooseAccount, false)
                popWindow.setCallBackListener(onCallBackListener)
                popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0)
            }
        }
    }

}
