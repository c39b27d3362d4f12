/*
 * Implements a mutable property reference to the entity property of a PlanSaveDoneDialog, with get
 * and set reading and writing it on the bound receiver.
 */
package app.ui.dialog

import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanItemEntity
import kotlin.jvm.internal.MutablePropertyReference0Impl

class EntityProperty(
    dialog: PlanSaveDoneDialog
) : MutablePropertyReference0Impl(
    dialog,
    PlanSaveDoneDialog::class.java,
    "entity",
    "getEntity()Lcom/dranorix/kittykeeping/data/model/save/SaveMoneyPlanItemEntity;",
    0
) {
    override fun get(): Any? {
        return (receiver as PlanSaveDoneDialog).entity
    }

    /**
     * A null value is accepted, but a value of any other type makes the cast throw.
     */
    override fun set(value: Any?) {
        (receiver as PlanSaveDoneDialog).entity = value as SaveMoneyPlanItemEntity?
    }
}
