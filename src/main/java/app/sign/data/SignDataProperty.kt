package app.sign.data

import app.sign.ui.SignUiModel
import com.dranorix.kittykeeping.ui.sign.SignDialog
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Property reference bound to one SignDialog; get and set read and write its mSignData, and set
 * casts the value to List<SignUiModel>.
 */
class SignDataProperty(receiver: SignDialog) : MutablePropertyReference0Impl(receiver, SignDialog::class.java, "mSignData", "getMSignData()Ljava/util/List;", 0) {
    public override fun `get`(): Any? {
        return (this.receiver as SignDialog).mSignData
    }

    public override fun set(value: Any?) {
        (this.receiver as SignDialog).mSignData = value as List<SignUiModel>
    }
}
