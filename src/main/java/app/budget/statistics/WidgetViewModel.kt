/*
 * Binds the base statistics ViewModel to a WidgetRepository and exposes that repository as a
 * public property.
 */
package app.budget.statistics

import app.dispatcher.DispatcherProvider
import app.repository.widget.WidgetRepository

class WidgetViewModel(
    val widgetRepository: WidgetRepository,
    dispatcherProvider: DispatcherProvider
) : BaseStatisticsViewModel(widgetRepository, dispatcherProvider)
