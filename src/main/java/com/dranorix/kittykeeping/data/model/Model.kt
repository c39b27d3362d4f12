/*
 * Wraps a list of ConsumeModel entries under the property model.
 */
package com.dranorix.kittykeeping.data.model

data class Model(val model: List<ConsumeModel>)
