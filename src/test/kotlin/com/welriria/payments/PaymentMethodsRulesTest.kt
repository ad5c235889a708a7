/*
 * Checks PaymentMethodsViewModel's state changes for picking a payment method and amount, using
 * the methods BackendStandIn lists for one summer booking. Before each test a user is logged in,
 * the methods activity is built and the fragment's own view model is taken once it shows methods.
 * Each test feeds a changed copy of a listed method to the view model and awaits the state it must
 * reach, since states arrive asynchronously through LiveData.
 */
package com.welriria.payments

import androidx.test.core.app.ApplicationProvider
import com.alsavex.gogo.GogoApplication
import com.welriria.core.data.exception.NotFoundException
import com.welriria.payments.PaymentsJobsTest.Companion.await
import com.welriria.payments.payments.domain.entities.PaymentAmountType
import com.welriria.payments.payments.domain.entities.PaymentMethod
import com.welriria.payments.payments.presentation.activities.PaymentMethodsActivity
import com.welriria.payments.payments.presentation.fragments.PaymentMethodsFragment
import com.welriria.payments.payments.presentation.viewmodels.PaymentMethodsViewModel
import com.welriria.payments.payments.presentation.viewmodels.PaymentMethodsViewModel.State
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * The rules of choosing a method and an amount in [PaymentMethodsViewModel], on the methods the
 * stand-in lists for anna.jansen's summer booking (one amount each: the rest after the paid down
 * payment), and a parameters request the server refuses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GogoApplication::class)
class PaymentMethodsRulesTest {

    /**
     * Both are set in openMethods before every test.
     */
    private lateinit var viewModel: PaymentMethodsViewModel
    private lateinit var methods: State.PaymentMethods

    @Before
    fun openMethods() {
        // Starts the app with synced catalogs and logs in, so the methods request is made as that
        // user.
        PaymentsJobsTest.startLoggedIn()
        val intent = PaymentMethodsActivity.getCallingIntent(
            ApplicationProvider.getApplicationContext(), "JRNLNL", PaymentsJobsTest.SUMMER_BOOKING, null
        )
        // setup drives the activity through create, start and resume, so its fragment is attached
        // before it is looked up.
        val activity = Robolectric.buildActivity(PaymentMethodsActivity::class.java, intent).setup().get()
        // Using the fragment as the owner returns the view model instance the fragment already
        // holds, not a new one.
        viewModel = ViewModelProvider(activity.supportFragmentManager.fragments.first { it is PaymentMethodsFragment })[PaymentMethodsViewModel::class.java]
        methods = await(viewModel.state) { it is State.PaymentMethods } as State.PaymentMethods
    }

    @After
    fun stopBackend() = BackendStandIn.stop()

    @Test
    fun adyenListsTheMethodsItSupportsWithTheAmountLeftToPay() {
        assertEquals(listOf("scheme", "ideal", "voucher", "banktransfer"), methods.availablePaymentMethods.map { it.id })
        // Every method carries exactly one amount, and it is of type FULL.
        assertTrue(methods.availablePaymentMethods.all { m -> m.amounts.map { it.type } == listOf(PaymentAmountType.FULL) })
        assertTrue(methods.availablePaymentMethods.last() is PaymentMethod.BankTransfer)
    }

    @Test
    fun twoAmountsPreselectTheConfiguredDefaultAndLetTheOtherBeChosen() {
        val card = methods.availablePaymentMethods.first { it.id == "scheme" } as PaymentMethod.Online
        val full = card.amounts.single()
        // The partial amount copies the full one with only the type and an amount of 100.0
        // changed, so only those fields differ.
        val partial = full.copy(type = PaymentAmountType.PARTIAL, paymentMoney = full.paymentMoney.copy(amount = 100.0))

        viewModel.selectPaymentMethod(card.copy(amounts = listOf(partial, full)))
        // With two amounts to choose from, the FULL one is preselected.
        assertEquals(full, (await(viewModel.state) { it is State.PaymentAmounts } as State.PaymentAmounts).selectedPaymentAmount)
        viewModel.selectPaymentAmount(partial)
        // The wait ends only once the state has the partial amount selected.
        await(viewModel.state) { (it as? State.PaymentAmounts)?.selectedPaymentAmount == partial }
        viewModel.deselectPaymentMethod()
        await(viewModel.state) { it is State.PaymentMethods }
    }

    @Test
    fun aMethodWithoutAmountsIsAnErrorThatReloadLeaves() {
        val card = methods.availablePaymentMethods.first { it.id == "scheme" } as PaymentMethod.Online
        viewModel.selectPaymentMethod(card.copy(amounts = emptyList()))
        // A method with no amounts makes the view model report a NotFoundException instead of an
        // amount choice.
        assertTrue((await(viewModel.state) { it is State.Error } as State.Error).error is NotFoundException)

        viewModel.reload()
        // Reload brings back the same list the test started with.
        assertEquals(methods.availablePaymentMethods, (await(viewModel.state) { it is State.PaymentMethods } as State.PaymentMethods).availablePaymentMethods)
    }

    @Test
    fun anAmountTypeTheServerDoesNotTakeLeavesTheMethodsToChooseAgain() {
        val ideal = methods.availablePaymentMethods.first { it.id == "ideal" } as PaymentMethod.Online
        // OTHER replaces the method's only amount, so the parameters request goes out with an
        // amount type the server refuses.
        val other = ideal.amounts.single().copy(type = PaymentAmountType.OTHER)

        viewModel.selectPaymentMethod(ideal.copy(amounts = listOf(other)))
        val error = await(viewModel.state) { it is State.LoadingPaymentError } as State.LoadingPaymentError
        // The error state keeps the amount that was chosen.
        assertEquals(other, error.selectedPaymentAmount)

        viewModel.deselectPaymentMethod()
        val again = await(viewModel.state) { it is State.PaymentMethods } as State.PaymentMethods
        assertEquals(methods.availablePaymentMethods, again.availablePaymentMethods)
    }
}
