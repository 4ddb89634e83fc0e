/*
 * Shows one device's readings as a two-column grid of sixteen items, lets the user switch
 * threshold mode on or off, and lets them edit an item's threshold list. onCreate reads the item
 * bean from the intent, builds the grid adapter and requests project data. Every successful reply
 * from the three requests goes through setProjectInfo and then bindProjectInfo, which reads
 * fz_state and rebuilds the grid. In threshold mode a tapped cell opens a popup, and saving it
 * submits five values through submitFzList. The grid position, divided by two, selects the
 * matching entry in itemNames, itemIds, flagTypes and fzDataList, so all four must keep the same
 * item order.
 */
package c.allero.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import c.allero.R
import c.allero.adapter.AirQualityLevels
import c.allero.adapter.Recy_Adapter__jiancedain_GridViewAftersalesPgs
import c.allero.adapter.Recyclerwer_Adapter_wuranwu
import c.allero.air.aftersales.BeeanAftersales
import c.allero.callback.ResultCallback
import c.allero.ui.myview.popup.AftersalesAirPopup
import allero.utils.PrefsHelper
import c.allero.utils.auth.AuthCodec
import com.allero.base.DebugLog
import com.allero.myrecyclerview.Erji.TreeItem

/**
 * Keeps one PgsState, the last parsed reply and the threshold lists taken from it, and rebuilds
 * the grid from that reply each time a request succeeds.
 */
class ItemYouzhiAftersalesActivity : BaseItemActivity() {

    private lateinit var prefs: PrefsHelper
    /**
     * Each request method overwrites this field, so it holds only the most recently started call.
     */
    private var request: Call<BeeanAftersales>? = null
    /**
     * Set only from a successful reply whose info is non-null, and passed to the popup so it can
     * show the same project data.
     */
    private var projectInfo: BeeanAftersales? = null
    /**
     * Created in onCreate after bindClickListeners has run, so anything called before that point
     * sees null here.
     */
    private var state: PgsState? = null
    /**
     * Replaced by a new popup on every showFzPopup call, so the save callback always dismisses the
     * latest one.
     */
    private var fzPopup: AftersalesAirPopup? = null

    /**
     * Item names for threshold mode, indexed by cell position divided by two, because each item
     * fills two cells there.
     */
    private val itemNames = arrayOf(
        "瞬时流量",
        "累计流量",
        "油桶质量",
        "渣桶质量",
        "油层高度",
        "加热温度",
        "换油桶质量",
        "换渣桶质量",
        "换油桶提示",
        "换渣桶提示",
        "自动除渣",
        "电加热",
        "搅拌",
        "排油",
        "气浮",
        "反冲洗"
    )

    /**
     * Numeric item ids in the same order as the names, sent to the adapter as text under
     * zhongleis_int.
     */
    private val itemIds = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16)

    /**
     * Item names for normal mode, indexed directly by cell position, because each item fills one
     * cell there.
     */
    private val itemLabels = arrayOf(
        "瞬时流量",
        "累计流量",
        "油桶质量",
        "渣桶质量",
        "油层高度",
        "加热温度",
        "换油桶质量",
        "换渣桶质量",
        "换油桶提示",
        "换渣桶提示",
        "自动除渣",
        "电加热",
        "搅拌",
        "排油",
        "气浮",
        "反冲洗"
    )

    /**
     * Filled in onCreate in the same sixteen-item order as itemNames, and read by submitFzList to
     * name the item being saved.
     */
    private val flagTypes = ArrayList<String>()

    private val tag = "ItemYouyanYouzhiAftersalesActy"

    /**
     * One threshold list per item for only the first eight items, in grid order, and refilled only
     * while threshold mode is on; showFzPopup refuses positions whose item index falls past its
     * end.
     */
    private val fzDataList = ArrayList<ArrayList<String>>()

    /**
     * Only stores the reply; the screen changes only when bindProjectInfo runs afterwards.
     */
    fun setProjectInfo(aftersales: BeeanAftersales?) {
        projectInfo = aftersales
    }

    fun getFzPopup(): AftersalesAirPopup? {
        return fzPopup
    }

    /**
     * The bean must be read from the intent before the adapter is set up and before the fetch,
     * because fetchProjectInfo returns early without it. The adapter starts in view mode 11 and is
     * switched later by bindProjectInfo.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_item_youzhi_aftersales)
        
        // 标记类型列表，顺序与条目名称一致
        flagTypes.clear()
        flagTypes.add("ssll")   // 瞬时流量
        flagTypes.add("ljll")   // 累计流量
        flagTypes.add("ytzl")   // 油桶质量
        flagTypes.add("ztzl")   // 渣桶质量
        flagTypes.add("ycgd")   // 油层高度
        flagTypes.add("jrwd")   // 加热温度
        flagTypes.add("hytzl")  // 换油桶质量
        flagTypes.add("hztzl")  // 换渣桶质量
        flagTypes.add("hytts")  // 换油桶提示
        flagTypes.add("hztts")  // 换渣桶提示
        flagTypes.add("zdcz")   // 自动除渣
        flagTypes.add("djr")    // 电加热
        flagTypes.add("jb")     // 搅拌
        flagTypes.add("py")     // 排油
        flagTypes.add("qf")     // 气浮
        flagTypes.add("fcx")    // 反冲洗
        
        // bindClickListeners calls updateThresholdButton, but state is still null at this point,
        // so the button keeps its layout image until data arrives.
        applyLightStatusBar()
        bindClickListeners()
        prefs = PrefsHelper(applicationContext, "main")
        // state is assigned just above, so this let block always runs; a missing intent bean shows
        // up only as a null pgsBean.
        state = PgsState(context)
        state?.let { st ->
            loadStateFromIntent()
            st.adapter = Recy_Adapter__jiancedain_GridViewAftersalesPgs(context, false)
            st.adapter!!.setViewMode(11)
        }
        // The region label is set from the intent bean, so it stays empty when the bean is
        // missing.
        findViewById<TextView?>(R.id.aftersales_youzhi_flow_level)?.setText(state?.pgsBean?.pgsData?.region_name)
        fetchProjectInfoSafely()
    }

    /**
     * Saves one item's threshold list and sends five values with the item's flag type. fz_list
     * must hold at least five entries, or reading them throws before any request is made. i is a
     * grid position, so in threshold mode position 5 gives item index 2, the third flag type.
     */
    @SuppressLint("LongLogTag")
    protected fun submitFzList(fz_list: ArrayList<String>, i: Int) {
        val srcRaw = "YOUR_AUTH_CODE"
        val masterKey = "YOUR_AUTH_KEY"
        val encoded = AuthCodec.encodeLogged(srcRaw, masterKey)
        
        // Unlike toggleFzState, this assumes the intent bean exists and throws if it does not. It
        // is reached only from the popup, which opens only after a reply has been bound.
        val mn = state!!.pgsBean!!.pgsData.mn
        val notice_enable = "1"
        val table = "pgs"
        
        // 按点击位置取对应的标记类型
        val flag_type = flagTypes[i / 2]
        val flag1 = fz_list[0]
        val flag2 = fz_list[1]
        val flag3 = fz_list[2]
        val flag4 = fz_list[3]
        val flag5 = fz_list[4]
        
        // The reply is handled the same way as a refresh, so a successful save redraws the whole
        // grid from the returned data.
        request = apiService.getAftersalesInfo(
            mn, notice_enable, encoded, table, flag_type, flag1, flag2, flag3, flag4, flag5
        )
        val f1 = object : Callback<BeeanAftersales> {
            override fun onResponse(call: Call<BeeanAftersales>, response: Response<BeeanAftersales>) {
                Log.d(tag, "获取项目信息  有返回啦  mn=$mn")
                Log.d(tag, "获取项目信息  开始解析body")
                val body = response.body()
                if (body == null) {
                    Log.d(tag, "获取项目信息  body 数据为空" + body)
                    return
                }
                Log.d(tag, "获取项目信息  body 不为空，开始判断数据" + body.result)
                // Any result other than success or failed is ignored without a log line.
                if (body.result == "success") {
                    if (body.info != null) {
                        Log.d(tag, "获取消息成功 售后数据" + body.info!!.project_name)
                        setProjectInfo(body)
                        bindProjectInfo()
                    } else {
                        Log.d(tag, "获取消息成功 售后数据beeanProjectInfo.info 为空")
                    }
                } else if (body.result == "failed") {
                    Log.d(tag, "获取消息失败")
                }
            }

            override fun onFailure(call: Call<BeeanAftersales>, t: Throwable) {
                Log.d(tag, "获取项目信息  post 失败啦" + t.message)
            }

        }
        var str: String? = null
        try {
            str = ("开始获取项目数据")
            Log.d(tag, str)
            // Only errors thrown while queuing are caught here; network failures arrive later in
            // onFailure.
            request!!.enqueue(f1)
        } catch (e1: Exception) {
            Log.d(tag, "异常  " + e1.message)
        } finally {
            Log.d(tag, "开始获取项目数据结束")
        }
    }

    /**
     * Asks the server to flip threshold mode by sending the opposite of the current local flag.
     * The flag itself is not changed here; it changes only when bindProjectInfo reads fz_state
     * from the reply.
     */
    @SuppressLint("LongLogTag")
    private fun toggleFzState() {
        val prefsHelper = PrefsHelper(applicationContext, "main")
        val srcRaw = "YOUR_AUTH_CODE"
        val masterKey = "YOUR_AUTH_KEY"
        val encoded = AuthCodec.encodeLogged(srcRaw, masterKey)
        
        // Without the intent bean there is no mn to send, so nothing is requested.
        val mn = state?.pgsBean?.pgsData?.mn ?: return
        val notice_enable = "1"
        // 阈值当前开启则提交关闭，否则提交开启
        val fz_state_progect_temp = if(state!!.thresholdEnabled){
            "0"
        }else{
            "1"
        }
        // Example: with thresholdEnabled true the value sent is "0", and the screen switches to
        // normal mode only if the reply's fz_state differs from "1".
        request = apiService.updateAftersalesState(mn, notice_enable, fz_state_progect_temp)
        var str: String? = null
        Log.d(tag, "开始将fz状态修改为" + (fz_state_progect_temp))
        val g1 = object : Callback<BeeanAftersales> {

            @SuppressLint("LongLogTag")
            override fun onResponse(call: Call<BeeanAftersales>, response: Response<BeeanAftersales>) {
                Log.d(tag,"获取项目信息  有返回啦  mn=" + mn)
                Log.d(tag,"获取项目信息  开始解析body")
                if(response.body()!=null){
                    val body = response.body()
                        Log.d(tag,"获取项目信息  body 不为空，开始判断数据" + body!!.result)
                    // A successful reply with info rebuilds the grid, so the mode shown always
                    // follows the server's answer.
                    if(body.result == "success"){
                        if(body.info!=null){
                            Log.d(tag,"获取消息成功 售后数据" + body.info!!.project_name)
                            setProjectInfo(body)
                            bindProjectInfo()
                        }else{
                            Log.d(tag,"获取消息成功 售后数据beeanProjectInfo.info 为空")
                        }
                    }
                    else if(body.result == "failed"){
                        Log.d(tag,"获取消息失败")
                    }
                }else{
                    Log.d(tag,"获取项目信息  body 数据为空" + response.body())
                }
            }

            @SuppressLint("LongLogTag")
            override fun onFailure(call: Call<BeeanAftersales>, t: Throwable) {
                Log.d(tag,"获取项目信息  post 失败啦" + t.message)
            }
        }
        try{
            str = "开始获取项目数据"
            Log.d(tag,str)
            request!!.enqueue(g1)
        }catch(e:Exception){
            Log.d(tag, "异常  " + e.message)
        }finally{
            Log.d(tag, "开始获取项目数据结束")
        }
    }

    /**
     * Reads the serialized bean stored under "data"; a missing extra leaves pgsBean null and is
     * only logged.
     */
    @SuppressLint("LongLogTag")
    private fun loadStateFromIntent() {
        state?.let { st ->
            st.pgsBean = intent.getSerializableExtra("data") as TreeItem.ItemDetail?
            if (st.pgsBean == null) {
                Log.e(tag, "当前从上一个类中获取的数据为空")
            }
        }
    }

    /**
     * Initial load and refresh request. It returns without requesting anything if state or the
     * intent bean is missing. The refresh button calls this directly, so an exception thrown while
     * building the call is caught only on the startup path through fetchProjectInfoSafely.
     */
    @SuppressLint("LongLogTag")
    private fun fetchProjectInfo() {
        val st = state ?: return
        val pgsBean = st.pgsBean ?: return

        AuthCodec.encodeLogged("YOUR_AUTH_CODE", "YOUR_AUTH_KEY")
        val mn = pgsBean.pgsData.mn
        var notice_enable = "1"
        var flag_type = "pgs"
        var str: String? = null
        // The reply is handled like the other two requests, so a refresh also picks up any
        // threshold mode change made on the server.
        request = apiService.updateAftersales(mn, notice_enable, flag_type, "1")
        var h1 = object : Callback<BeeanAftersales> {

            @SuppressLint("LongLogTag")
            override fun onResponse(call: Call<BeeanAftersales>, response: Response<BeeanAftersales>) {
                Log.d(ItemKongqiAftersalesActivity.tag,"获取项目信息  有返回啦  mn=" + mn)
                Log.d(ItemKongqiAftersalesActivity.tag,"获取项目信息  开始解析body")
                if(response.body()!=null){
                    val body = response.body()
                    Log.d(ItemKongqiAftersalesActivity.tag,"获取项目信息  body 不为空，开始判断数据" + body!!.result)
                    // Only a success result with a non-null info reaches bindProjectInfo; every
                    // other outcome leaves the current screen unchanged.
                    if(body.result == "success"){
                        if(body.info!=null){
                            Log.i(ItemKongqiAftersalesActivity.tag,"获取消息成功 售后数据" + body.info!!.project_name)
                            setProjectInfo(body)
                            bindProjectInfo()
                        }else{
                            Log.d(ItemKongqiAftersalesActivity.tag,"获取消息成功 售后数据beeanProjectInfo.info 为空")
                        }
                    }
                    else if(body.result == "failed"){
                        Log.d(ItemKongqiAftersalesActivity.tag,"获取消息失败")
                    }
                }else{
                    Log.d(ItemKongqiAftersalesActivity.tag,"获取项目信息  body 数据为空" + response.body())
                }
            }

            override fun onFailure(call: Call<BeeanAftersales>, t: Throwable) {
                Log.d(ItemKongqiAftersalesActivity.tag,"获取项目信息  post 失败啦" + t.message)
            }
        }
        try {
            str = "开始获取项目数据"
            Log.d(tag, str)
            request!!.enqueue(h1)
        } catch (e1: Exception) {
            Log.d(tag, "异常  " + e1.message)
        } finally {
            Log.d(tag, "开始获取项目数据结束")
        }
    }

    /**
     * Rebuilds the whole grid from projectInfo. It stops without changing anything if state, the
     * reply, info or pgs is null.
     */
    @SuppressLint("LongLogTag")
    private fun bindProjectInfo() {
        val st = state ?: return
        val aftersales = projectInfo ?: return
        val info = aftersales.info ?: return
        val pgs = info.pgs ?: return
        val fzEnabled = pgs.fz_state

        // fz_state "1" turns threshold mode on, any other non-null value turns it off, and null
        // keeps the previous mode.
        if (fzEnabled != null) {
            if (fzEnabled == "1") {
                st.thresholdEnabled = true
            } else {
                st.thresholdEnabled = false
            }
        }
        // Both modes use two columns, and the RecyclerView is given the shared adapter again on
        // each bind.
        if (st.thresholdEnabled) {
            findViewById<RecyclerView>(R.id.rv_pgs_aftersales).layoutManager = GridLayoutManager(context,2)
        } else {
            findViewById<RecyclerView>(R.id.rv_pgs_aftersales).layoutManager = GridLayoutManager(context,2)
        }
        findViewById<RecyclerView>(R.id.rv_pgs_aftersales).adapter = st.adapter
        findViewById<RecyclerView>(R.id.rv_pgs_aftersales).itemAnimator = DefaultItemAnimator()   //动画
        findViewById<RecyclerView>(R.id.rv_pgs_aftersales).isNestedScrollingEnabled = false

        // list collects the side labels and list1 collects one map per grid cell, which is handed
        // to the adapter at the end.
        val list = ArrayList<String>()
        val list1 = ArrayList<HashMap<String, String>>()
        run {
            Log.d(ItemKongqiAftersalesActivity.tag, "当前fz状态为" + st.thresholdEnabled)

            findViewById<TextView>(R.id.pgs_chuangjianshijian).text = pgs.data.date
            findViewById<TextView>(R.id.pgs_chuangjianshijian).text = pgs.data.date//创建时间
            updateThresholdText()
            updateThresholdButton()

            // Threshold mode uses view mode 11 and builds 32 cells, two per item; normal mode uses
            // view mode 10 and builds 16 cells.
            if (st.thresholdEnabled) {
                st.adapter!!.setViewMode(11)
                // 填充 fzDataList 用于阈值弹窗
                fzDataList.clear()
                // The even cells take values from data and the odd cells take values from
                // data_sales.
                val data = pgs.data
                val dataSales = pgs.data_sales
                // The first two values of each threshold list (fewer if it is shorter) are joined
                // into the side label. A list the server leaves out keeps its place as an empty one.
                val none = arrayListOf("", "")
                (data.ssll_fz ?: none).let { list.add(it.take(2).joinToString("")); fzDataList.add(it) }
                (data.ljll_fz ?: none).let { list.add(it.take(2).joinToString("")); fzDataList.add(it) }
                (data.ytzl_fz ?: none).let { list.add(it.take(2).joinToString("")); fzDataList.add(it) }
                (data.ztzl_fz ?: none).let { list.add(it.take(2).joinToString("")); fzDataList.add(it) }
                (data.ycgd_fz ?: none).let { list.add(it.take(2).joinToString("")); fzDataList.add(it) }
                (data.jrwd_fz ?: none).let { list.add(it.take(2).joinToString("")); fzDataList.add(it) }
                (data.hytzl_fz ?: none).let { list.add(it.take(2).joinToString("")); fzDataList.add(it) }
                (data.hztzl_fz ?: none).let { list.add(it.take(2).joinToString("")); fzDataList.add(it) }
                // The side labels line up with fzDataList one to one, eight each, so their order
                // must match the popup lookup by position divided by two.
                st.adapter!!.getSideData().clear()
                st.adapter!!.getSideData().addAll(list)
                // 每个条目依次为当前值与售后值
                var cellValues = arrayOf(
                    "" + data.ssll.toString(),"" + dataSales.ssll.toString(),
                    "" + data.ljll,"" + dataSales.ljll,
                    "" + data.ytzl.toString(),"" + dataSales.ytzl.toString(),
                    "" + data.ztzl,"" + dataSales.ztzl,
                    "" + data.ycgd.toString(),"" + dataSales.ycgd.toString(),
                    "" + data.jrwd.toString(),"" + dataSales.jrwd.toString(),
                    "" + data.hytzl.toString(),"" + dataSales.hytzl.toString(),
                    "" + data.hztzl.toString(),"" + dataSales.hztzl.toString(),
                    "" + data.hytts.toString(),"" + dataSales.hytts.toString(),
                    "" + data.hztts.toString(),"" + dataSales.hztts.toString(),
                    "" + data.zdcz.toString(),"" + dataSales.zdcz.toString(),
                    "" + data.djr.toString(),"" + dataSales.djr.toString(),
                    "" + data.jb.toString(),"" + dataSales.jb.toString(),
                    "" + data.py.toString(),"" + dataSales.py.toString(),
                    "" + data.qf.toString(),"" + dataSales.qf.toString(),
                    "" + data.fcx.toString(),"" + dataSales.fcx.toString(),
                    )
                // Example: i = 7 gives item index 3, so the cell is labeled itemNames[3] with id
                // 4. Because 7 is odd, it is a data_sales cell and also gets the fz_list key.
                for (i in cellValues.indices) {
                    var map = HashMap<String, String>()
                    map.put("shuliang", cellValues[i])
                    var type: String? = null
                    type = itemNames[i/2]
                    map.put("zhonglei", type)
                    map.put("zhongleis_int", itemIds[i/2].toString())
                    // Only the odd cells carry fz_list, which gives the adapter the item id for
                    // the second cell of each pair.
                    if(i%2 == 1){
                        map.put("fz_list", itemIds[i/2].toString())
                    }
                    list1.add(map)
                }
            } else {
                // In normal mode fzDataList and the side labels are not touched, so they keep
                // whatever the last threshold-mode bind put there.
                st.adapter!!.setViewMode(10)
                val data = pgs.data
                // Null readings become empty strings, so every one of the sixteen cells is still
                // created and the positions stay aligned with itemLabels.
                var cellValues = arrayOf(
                    if (data.ssll != null) "" + data.ssll.toString() else "",
                    if (data.ljll != null) "" + data.ljll else "",
                    if (data.ytzl != null) "" + data.ytzl.toString() else "",
                    if (data.ztzl != null) "" + data.ztzl else "",
                    if (data.ycgd != null) "" + data.ycgd.toString() else "",
                    if (data.jrwd != null) "" + data.jrwd.toString() else "",
                    if (data.hytzl != null) "" + data.hytzl.toString() else "",
                    if (data.hztzl != null) "" + data.hztzl.toString() else "",
                    if (data.hytts != null) "" + data.hytts.toString() else "",
                    if (data.hztts != null) "" + data.hztts.toString() else "",
                    if (data.zdcz != null) "" + data.zdcz.toString() else "",
                    if (data.djr != null) "" + data.djr.toString() else "",
                    if (data.jb != null) "" + data.jb.toString() else "",
                    if (data.py != null) "" + data.py.toString() else "",
                    if (data.qf != null) "" + data.qf.toString() else "",
                    if (data.fcx != null) "" + data.fcx.toString() else ""
                )

                // Here the position is the item index itself, with no halving, because each item
                // has one cell.
                for (i in cellValues.indices) {
                    var map = HashMap<String, String>()
                    map.put("shuliang", cellValues[i])
                    var type: String = itemLabels[i]
                    map.put("zhonglei", type)
                    map.put("zhongleis_int", itemIds[i].toString())
                    list1.add(map)
                }

            }
        }
        // The listener is attached again on every bind, and a click with a null label is ignored.
        if (st.adapter != null) {
            st.adapter!!.setOnItemClickListener(object : Recyclerwer_Adapter_wuranwu.ItemClickListener {
                override fun onItemClick(i: Int, s: String?) {
                    DebugLog.log(ItemKongqiAftersalesActivity.tag, "开始设置点击事件" + i)
                    if (s != null) {
                        showFzPopup(i, s)
                    }
                }
            })
            // Passing the list last means the adapter receives the cells only after the view mode
            // and side labels are already set.
            st.adapter!!.setDatas(list1)
        }
    }

    /**
     * Opens the threshold editor for a grid position. The item index is the position divided by
     * two, and it must fall inside fzDataList, so in threshold mode positions 0 to 15 open a popup
     * and later ones return.
     */
    @SuppressLint("LongLogTag")
    fun showFzPopup(position:Int, data:String) {
        fzPopup = AftersalesAirPopup(this)
        val attachView = findViewById<LinearLayout>(R.id.linearLayout_pgs_parent)
        val list = ArrayList<String>()
        var popup_fz_list: ArrayList<String>? = null
        // Example: position 9 gives index 4, the fifth threshold list.
        val index = position / 2
        if (index < fzDataList.size) {
            popup_fz_list = fzDataList[index]
        } else {
            Log.d(tag, "当前点击的position " + position + " 大于 fz_list 的长度" + list.size + " 所以取消 生成一个popupwindow ")
            return
        }

        // The screen is dimmed only after the bounds check passes, so a rejected click never
        // leaves the window dimmed.
        setWindowAlpha(0.7f)
        // A non-null result closes the popup and submits it with the same position, which
        // submitFzList halves again to find the flag type.
        fzPopup!!.setSaveListener(object : ResultCallback {
            override fun onResult(list: ArrayList<String>?) {
                Log.d(ItemKongqiAftersalesActivity.tag,"onSave 事件中 " + list + "examplebrand ")
                if (list != null) {
                    this@ItemYouzhiAftersalesActivity.getFzPopup()!!.dismiss()
                    this@ItemYouzhiAftersalesActivity.submitFzList(list, position)
                } else {
                    Log.d(tag, "获取的 fz popup_fz_list = $list")
                }
            }
        })
        Log.d(ItemKongqiAftersalesActivity.tag,"从服务器获取的 fz_list = " + popup_fz_list)
        // The popup receives the current reply, the stored list for this item, the clicked cell's
        // label and the raw position.
        fzPopup!!
            .setAftersales(projectInfo)
            .setParams(popup_fz_list)
            .setTitle(data)
            .setType(position)
            .showAt(attachView)

        // Restores full opacity however the popup closes, whether by save or by dismissal.
        fzPopup!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                setWindowAlpha(1.0f)
            }
        })


    }
    /**
     * Changes the opacity of the whole activity window by writing its layout attributes back.
     */
    fun setWindowAlpha(alpha: Float) {
        val lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Startup wrapper that logs any exception thrown while the request is built or queued, instead
     * of letting it end onCreate.
     */
    @SuppressLint("LongLogTag")
    private fun fetchProjectInfoSafely() {
        try {
            fetchProjectInfo()
        } catch (e: Exception) {
            Log.d(tag, e.message)
        }
    }

    /**
     * One listener shared by the refresh, back and threshold buttons; any other view id is
     * ignored.
     */
    private val clickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            if (view == null) return
            when (view.id) {
                R.id.aftersales_pgs_refresh -> fetchProjectInfo()
                R.id.aftersales_pgs_back -> finish()
                R.id.pgs_fazhishezhi -> toggleFzState()
            }
        }
    }

    /**
     * Clears the date label until bindProjectInfo fills it, and wires the three buttons.
     */
    fun bindClickListeners() {
        updateThresholdButton()
        findViewById<TextView>(R.id.pgs_chuangjianshijian).setText("")
        findViewById<TextView>(R.id.aftersales_pgs_refresh).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.aftersales_pgs_back).setOnClickListener(clickListener)
        findViewById<ImageButton>(R.id.pgs_fazhishezhi).setOnClickListener(clickListener)
    }

    /**
     * Sets the label text to 阈值开启 or 阈值关闭 and colors it to match the mode; nothing happens while
     * state is null.
     */
    private fun updateThresholdText() {
        state?.let { st ->
            if (st.thresholdEnabled) {
                findViewById<TextView>(R.id.pgs_fazhikaiguan).setText("阈值开启")
                findViewById<TextView>(R.id.pgs_fazhikaiguan).setTextColor(
                    resources.getColor(R.color.text_color_aftersales_date)
                )
            } else {
                findViewById<TextView>(R.id.pgs_fazhikaiguan).setText("阈值关闭")
                findViewById<TextView>(R.id.pgs_fazhikaiguan).setTextColor(Color.RED)
            }
        }
    }

    /**
     * Shows the on or off image for the threshold button from the local flag, and does nothing
     * while state is null.
     */
    private fun updateThresholdButton() {
        val st = state ?: return
        if (st.thresholdEnabled) {
            findViewById<ImageButton>(R.id.pgs_fazhishezhi).setBackgroundResource(R.drawable.on)
        } else {
            findViewById<ImageButton>(R.id.pgs_fazhishezhi).setBackgroundResource(R.drawable.off_)
        }
    }

    /**
     * Shared per-screen state: the threshold flag, the bean from the intent and the grid adapter,
     * all read and written by the activity's methods.
     */
    class PgsState(private val context: Context) {
        private val adapterHelper = AirQualityLevels()
        /**
         * Starts off, and is changed only when bindProjectInfo reads a non-null fz_state from a
         * reply.
         */
        var thresholdEnabled = false
        var pgsBean: TreeItem.ItemDetail? = null
        var adapter: Recy_Adapter__jiancedain_GridViewAftersalesPgs? = null
    }
}
