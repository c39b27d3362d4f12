/*
 * Fills the chart tab from the activity-wide BillTableViewModel: bindView fixes the year and
 * starts observing the bill table, and onResume calls the host's selectPosition(2) and asks the
 * view model to load that year. Each table that arrives sets the three totals and turns its
 * monthly rows into two lists of trends, one per chart, with setLine picking the point to
 * highlight.
 */
package app.bill.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.binding.FragmentChartBinding
import app.util.CalendarProvider
import app.util.DateUtils2
import app.util.MoneyUtils
import com.dranorix.kittykeeping.KittyFragment
import com.dranorix.kittykeeping.data.model.bill.BillTableEntity
import com.dranorix.kittykeeping.data.model.bill.StatisticsTrend
import com.dranorix.kittykeeping.ui.bill.BillActivity
import com.dranorix.kittykeeping.viewmodel.activity.BillTableViewModel
import com.dranorix.kittykeeping.widget.KittyLineChart
import java.util.Calendar
import kotlin.math.abs

/**
 * The bill host's chart tab: the year's expense, income and balance, and the expense and income
 * of each month as two trend lines (the largest month labelled). The year is the host's YEAR
 * argument, else this year.
 */
class ChartFragment : KittyFragment() {
    private lateinit var binding: FragmentChartBinding
    private val viewModel: BillTableViewModel by activityViewModels()

    var year = 0
        private set

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View) {
        super.bindView(v)
        // A missing or zero YEAR argument both fall back to the current year from
        // CalendarProvider.
        year = arguments?.getInt("YEAR", 0) ?: 0
        if (year == 0) year = CalendarProvider.now().get(Calendar.YEAR)
        binding.textView.text = "${year}年"
        viewModel.billTable().observe(viewLifecycleOwner) { bindTable(it) }
    }

    /**
     * Loads on every resume, so coming back to the tab refreshes the data; the cast needs the host
     * to be a BillActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as BillActivity).billViewModel.selectPosition(2)
        viewModel.loadYearBill(year)
    }

    private fun bindTable(table: BillTableEntity?) {
        // A null table shows the empty view, zero totals and no currency symbol.
        binding.llEmpty.visibility = if (table == null) View.VISIBLE else View.GONE
        val symbol = table?.symbol ?: ""
        binding.textView1.text = "本年支出：${MoneyUtils.formatRoundedWithSymbol(table?.exp ?: 0.0, symbol)}"
        binding.textView2.text = "本年收入：${MoneyUtils.formatRoundedWithSymbol(table?.income ?: 0.0, symbol)}"
        binding.textView3.text = "本年结余：${MoneyUtils.formatRoundedWithSymbol(table?.total ?: 0.0, symbol)}"
        val months = table?.list ?: emptyList()
        val expense = months.map { StatisticsTrend(it.expend, symbol, DateUtils2.monthStart(year, it.month), 2) }
        val income = months.map { StatisticsTrend(it.income, symbol, DateUtils2.monthStart(year, it.month), 2) }
        setLine(binding.lineChart, expense)
        setLine(binding.lineChart1, income)
    }

    private fun setLine(chart: KittyLineChart, trends: List<StatisticsTrend>) {
        // Takes the index with the largest absolute amount: for [-300, 120, 0] that is 0, so -300
        // and index 0 go to the chart. An empty list or all zeros gives index -1 and a value of
        // 0.0.
        val most = trends.indices.maxByOrNull { abs(trends[it].money) }?.takeIf { trends[it].money != 0.0 } ?: -1
        chart.setData(trends, if (most < 0) 0.0 else trends[most].money, most)
    }
}
