/*
 * Shows the after-sales air readings for one device, identified by the mn of the item passed in
 * the intent, and lets the user toggle and edit its alert thresholds. onCreate reads that item,
 * wires the buttons and calls fetchProjectInfo. That call, updateFzState and uploadFzList each
 * send a Retrofit request; on a "success" result with non-null info, each stores the response in
 * aftersales and calls initList. initList derives fzEnabled from the server's state, then rebuilds
 * the grid rows, threshold lists and switch display from aftersales. Tapping a grid cell opens
 * AftersalesAirPopup through showFzPopup, and its save sends the edited list through uploadFzList,
 * which refreshes the screen again.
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
import c.allero.adapter.AirQualityThresholds
import c.allero.adapter.RecyclerwerAdapterWuranwuAfterSales
import c.allero.air.Data_Jsson_public_zhuzhuangtu_info_m_n_data
import c.allero.air.aftersales.BeeanAftersales
import c.allero.callback.ResultCallback
import c.allero.ui.myview.popup.AftersalesAirPopup
import allero.utils.PrefsHelper
import c.allero.utils.auth.AuthCodec
import com.github.mikephil.charting.data.BarEntry
import com.allero.base.DebugLog
import com.allero.myrecyclerview.Erji.TreeItem
import java.util.TimeZone

class ItemKongqiAftersalesActivity : BaseAirActivity(), View.OnClickListener {
    /**
     * Set in onCreate before any request is made; every later method reads mn and the adapter
     * through it, so nothing may run before onCreate fills it.
     */
    lateinit var myHolder: AftersalesHolder
    /**
     * Holds only the most recent request; each of the three request methods overwrites it.
     */
    private var call: Call<BeeanAftersales>? = null
    /**
     * The seven raw threshold lists from the last complete response, in pollutant order, so
     * showFzPopup can look one up with position / 2.
     */
    private val fzDataList = ArrayList<ArrayList<String>>()
    private val flagTypeList = ArrayList<String>()
    private val airDataList = ArrayList<Data_Jsson_public_zhuzhuangtu_info_m_n_data>()
    /**
     * Last successful response; initList and the popup both read from it.
     */
    var aftersales: BeeanAftersales? = null
    var popup: AftersalesAirPopup? = null
    /**
     * Starts false, so the switch shows "off" until the first response arrives; only initList
     * changes it afterwards.
     */
    private var fzEnabled = false
    
    @SuppressLint("LongLogTag")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化标志类型列表
        flagTypeList.add("pm25")
        // This order is the pollutant order used throughout: uploadFzList maps a grid position to
        // flagTypeList[position / 2], and initList fills fzDataList and its row arrays in the same
        // sequence, so index 2 means temperature in all of them.
        flagTypeList.add("pm10")
        flagTypeList.add("temp")
        flagTypeList.add("hume")
        flagTypeList.add("oach")
        flagTypeList.add("co2")
        flagTypeList.add("voc")
        
        setContentView(R.layout.activity_item_kongqi_aftersales)
        applyLightStatusBar()
        (findViewById<View>(R.id.chuangjianshijian) as TextView).text = ""
        
        // 初始化 View 并获取上一个页面传递过来的数据
        myHolder = AftersalesHolder()
        myHolder.context = context
        myHolder.dataAdapter = AirQualityThresholds()
        // The cast throws if the extra is missing or of another type, and the !! on the next line
        // throws if it is null, so onCreate needs this item to be present.
        myHolder.data = intent.getSerializableExtra("data") as TreeItem.ItemDetail
        Log.d(TAG, "获取到bundle 传递的数据" + myHolder.data!!.airData.mn)
        
        val activityBarText = findViewById<View>(R.id.flow_level) as TextView
        activityBarText.text = myHolder.data?.airData?.region_name
        
        // 更新阀值状态按钮
        updateFzButton()
        
        // 计算今天零点的时间
        myHolder.resetToday()

        // 阀值开关按钮点击事件
        findViewById<View>(R.id.fazhishezhi).setOnClickListener { 
            // Asks the server for the opposite of the current state; fzEnabled and the button
            // change only when the response reaches initList.
            updateFzState()
        }

        // 返回上一个页面
        findViewById<View>(R.id.aftsales_back).setOnClickListener {
            finish()
        }
        
        // 刷新点击事件
        findViewById<View>(R.id.shuaxin).setOnClickListener {
            fetchProjectInfo()
        }

        // 初始化recyclerview 中的 adapter
        myHolder.adapter = RecyclerwerAdapterWuranwuAfterSales(context, false)
        // 11 is the value initList uses for the two-cells-per-pollutant layout; initList
        // overwrites it with 11 or 10 once the server state is known. The adapter must exist
        // before fetchProjectInfo, because initList dereferences it with !!.
        myHolder.adapter!!.viewType = 11

        // 初始化数据
        fetchProjectInfo()
    }
    
    /**
     * 更新阀值状态按钮
     */
    private fun updateFzButton() {
        // Reflects only the local fzEnabled flag, so it must be called after initList has updated
        // that flag.
        if (fzEnabled) {
            findViewById<ImageButton>(R.id.fazhishezhi).setBackgroundResource(R.drawable.on)
        } else {
            findViewById<ImageButton>(R.id.fazhishezhi).setBackgroundResource(R.drawable.off_)
        }
    }
    
    /**
     * 更新阀值状态
     */
    @SuppressLint("LongLogTag")
    private fun updateFzState() {
        val prefs = PrefsHelper(applicationContext,"main")
        val pass = AuthCodec.encodeLogged("AUTH_KEY_PLACEHOLDER", "ACMEAIR")
        val mn = myHolder.data!!.airData.mn
        val type = "1"
        var fzState = "1"

        // The requested value is the inverse of the current one: "0" while thresholds are on, "1"
        // while they are off.
        if (fzEnabled) {
            fzState = "0"
        }

        call = apiService.updateAftersalesState(mn, type, fzState)
        Log.d(TAG, "开始将fz状态修改为$fzState")
        try {
            Log.d(TAG, "开始获取项目数据")
            // enqueue returns at once and the callback runs later; Retrofit on Android delivers it
            // on the main thread, which lets initList touch views. The surrounding try only
            // catches exceptions thrown synchronously by enqueue itself.
            call!!.enqueue(object : Callback<BeeanAftersales> {
                @SuppressLint("LongLogTag")
                override fun onResponse(call: Call<BeeanAftersales>, response: Response<BeeanAftersales>) {
                    Log.d(TAG, "获取项目信息  有返回啦  mn=$mn")
                    Log.d(TAG, "获取项目信息  开始解析body")
                    if (response.body() != null) {
                        val beeanProjectInfo = response.body()!!
                        Log.d(TAG, "获取项目信息  body 不为空，开始判断数据" + beeanProjectInfo.getResult())
                        // Only the exact strings "success" and "failed" are handled; any other
                        // result value is ignored without a log.
                        if (beeanProjectInfo.getResult() == "success") {
                            if (beeanProjectInfo.getInfo() != null) {
                                Log.d(TAG, "获取消息成功 售后数据" + beeanProjectInfo.getInfo()!!.getProject_name())
                                this@ItemKongqiAftersalesActivity.aftersales = beeanProjectInfo

                                // 初始化数据
                                initList()
                            } else {
                                Log.d(TAG, "获取消息成功 售后数据" + "beeanProjectInfo.info 为空")
                            }
                        } else if (beeanProjectInfo.getResult() == "failed") {
                            Log.d(TAG, "获取消息失败")
                        }
                    } else {
                        Log.d(TAG, "获取项目信息  body 数据为空" + response.body())
                    }
                }

                @SuppressLint("LongLogTag")
                override fun onFailure(call: Call<BeeanAftersales>, t: Throwable) {
                    Log.d(TAG, "获取项目信息  post 失败啦" + t.message)
                }
            })
        } catch (e: Exception) {
            Log.d(TAG, "异常  " + e.message)
        } finally {
            Log.d(TAG, "开始获取项目数据结束")
        }
    }

    /**
     * 获取项目信息
     */
    @SuppressLint("LongLogTag")
    private fun fetchProjectInfo() {
        val prefs = PrefsHelper(applicationContext,"main")
        val pass = AuthCodec.encodeLogged("AUTH_KEY_PLACEHOLDER", "ACMEAIR")
        val mn = myHolder.data!!.airData.mn
        val type = "1"
        val unit = "air"
        val action = "1"
        // Same response handling as updateFzState; only the endpoint and its fixed arguments
        // differ.
        call = apiService.updateAftersales(mn, type, unit, action)
        try {
            Log.d(TAG, "开始获取项目数据")
            call!!.enqueue(object : Callback<BeeanAftersales> {
                @SuppressLint("LongLogTag")
                override fun onResponse(call: Call<BeeanAftersales>, response: Response<BeeanAftersales>) {
                    Log.d(TAG, "获取项目信息  有返回啦  mn=$mn")
                    Log.d(TAG, "获取项目信息  开始解析body")
                    if (response.body() != null) {
                        val beeanProjectInfo = response.body()!!
                        Log.d(TAG, "获取项目信息  body 不为空，开始判断数据" + beeanProjectInfo.getResult())
                        if (beeanProjectInfo.getResult() == "success") {
                            if (beeanProjectInfo.getInfo() != null) {
                                Log.d(TAG, "获取消息成功 售后数据" + beeanProjectInfo.getInfo()!!.getProject_name())
                                this@ItemKongqiAftersalesActivity.aftersales = beeanProjectInfo

                                // 初始化数据
                                initList()
                            } else {
                                Log.d(TAG, "获取消息成功 售后数据" + "beeanProjectInfo.info 为空")
                            }
                        } else if (beeanProjectInfo.getResult() == "failed") {
                            Log.d(TAG, "获取消息失败")
                        }
                    } else {
                        Log.d(TAG, "获取项目信息  body 数据为空" + response.body())
                    }
                }

                override fun onFailure(call: Call<BeeanAftersales>, t: Throwable) {
                    Log.d(TAG, "获取项目信息  post 失败啦" + t.message)
                }
            })
        } catch (e: Exception) {
            Log.d(TAG, "异常  " + e.message)
        } finally {
            Log.d(TAG, "开始获取项目数据结束")
        }
    }

    /**
     * 上传新的阀值列表
     */
    @SuppressLint("LongLogTag")
    protected fun uploadFzList(fzList: ArrayList<String>, position: Int) {
        val prefs = PrefsHelper(applicationContext,"main")
        val pass = AuthCodec.encodeLogged("AUTH_KEY_PLACEHOLDER", "ACMEAIR")
        val token = pass
        val mn = myHolder.data!!.airData.mn
        val type = "1"
        val unit = "air"
        // Each pollutant takes two grid cells, so the cell position is halved: position 5 gives
        // index 2, which is "temp".
        val flag = flagTypeList[position / 2] // 每个标志位对应2个类型
        // fzList must hold at least five values; fewer throws IndexOutOfBoundsException before any
        // request is sent, and values beyond the fifth are not sent.
        val param1 = fzList[0]
        val param2 = fzList[1]
        val param3 = fzList[2]
        val param4 = fzList[3]
        val param5 = fzList[4]
        
        call = apiService.getAftersalesInfo(mn, type, token, unit, flag, param1, param2,
                param3, param4, param5)
        try {
            Log.d(TAG, "开始获取项目数据")
            call!!.enqueue(object : Callback<BeeanAftersales> {
                override fun onResponse(call: Call<BeeanAftersales>, response: Response<BeeanAftersales>) {
                    Log.d(TAG, "获取项目信息  有返回啦  mn=$mn")
                    Log.d(TAG, "获取项目信息  开始解析body")
                    if (response.body() != null) {
                        val beeanProjectInfo = response.body()!!
                        Log.d(TAG, "获取项目信息  body 不为空，开始判断数据" + beeanProjectInfo.getResult())
                        if (beeanProjectInfo.getResult() == "success") {
                            if (beeanProjectInfo.getInfo() != null) {
                                Log.d(TAG, "获取消息成功 售后数据" + beeanProjectInfo.getInfo()!!.getProject_name())
                                this@ItemKongqiAftersalesActivity.aftersales = beeanProjectInfo

                                initList()
                            } else {
                                Log.d(TAG, "获取消息成功 售后数据" + "beeanProjectInfo.info 为空")
                            }
                        } else if (beeanProjectInfo.getResult() == "failed") {
                            Log.d(TAG, "获取消息失败")
                        }
                    } else {
                        Log.d(TAG, "获取项目信息  body 数据为空" + response.body())
                    }
                }

                override fun onFailure(call: Call<BeeanAftersales>, t: Throwable) {
                    Log.d(TAG, "获取项目信息  post 失败啦" + t.message)
                }
            })
        } catch (e: Exception) {
            Log.d(TAG, "异常  " + e.message)
        } finally {
            Log.d(TAG, "开始获取项目数据结束")
        }
    }

    /**
     * 设置阀值状态文本
     */
    private fun updateThresholdText() {
        // Must run after initList sets fzEnabled so the label matches the server state.
        if (fzEnabled) {
            (findViewById<View>(R.id.fazhikaiguan) as TextView).text = "阈值开启"
            (findViewById<View>(R.id.fazhikaiguan) as TextView).setTextColor(resources.getColor(R.color.text_color_aftersales_date))
        } else {
            (findViewById<View>(R.id.fazhikaiguan) as TextView).text = "阈值关闭"
            (findViewById<View>(R.id.fazhikaiguan) as TextView).setTextColor(Color.RED)
        }
    }

    /**
     * 根据售后数据初始化列表
     */
    @SuppressLint("LongLogTag")
    private fun initList() {
        Log.d(TAG, "开始 使用 initLIist$fzEnabled")
        // Without a stored response or its info nothing is rebuilt, and the screen keeps its
        // previous contents.
        val beeanProjectInfo = aftersales ?: return
        val info = beeanProjectInfo.getInfo() ?: return
        val beanFzList = info.getAir().getData()
        val data = ArrayList<HashMap<String, String>>()

        // The only place fzEnabled is set; the text and button updates below depend on it being
        // assigned first.
        fzEnabled = info.getAir().getFz_state() == "1"
        // 初始化 recyclerview
        if (fzEnabled) {
            // 阀值开启使用两列的样式
            findViewById<RecyclerView>(R.id.recy_frag_item_wuran_).layoutManager = GridLayoutManager(context, 2)
        } else {
            // Both states use a two-column grid; they differ only in how rows are built below.
            findViewById<RecyclerView>(R.id.recy_frag_item_wuran_).layoutManager = GridLayoutManager(context, 2)
        }
        
        // 添加动画参数
        val itemAnimator: RecyclerView.ItemAnimator = DefaultItemAnimator()
        // Durations are in milliseconds and apply to item moves and additions when the adapter
        // data is replaced.
        itemAnimator.moveDuration = 300
        itemAnimator.addDuration = 300
        findViewById<RecyclerView>(R.id.recy_frag_item_wuran_).itemAnimator = itemAnimator
        findViewById<RecyclerView>(R.id.recy_frag_item_wuran_).adapter = myHolder.adapter

        Log.d(TAG, "当前fz状态为$fzEnabled")
        (findViewById<View>(R.id.chuangjianshijian) as TextView).text = beanFzList.getDate()

        // 更新阀值状态文本
        updateThresholdText()
        
        // 更新阀值按钮状态
        updateFzButton()
        
        // The enabled layout shows two cells per pollutant and attaches the threshold lists; the
        // disabled layout shows one cell per pollutant.
        if (fzEnabled) {
            myHolder.adapter!!.viewType = 11

            var fzList: Array<String>? = null
            // All seven lists must be non-null and, below, non-empty; if any fails, fzList stays
            // null, sideData ends up empty and fzDataList keeps whatever the last complete
            // response put in it.
            if (beanFzList.pm25_fz != null && beanFzList.pm10_fz != null
                    && beanFzList.temp_fz != null && beanFzList.humidity_fz != null
                    && beanFzList.ch3oh_fz != null && beanFzList.co2_fz != null
                    && beanFzList.voc_fz != null) {
                if (
                    beanFzList.pm25_fz!!.size != 0
                    && beanFzList.pm10_fz!!.size != 0
                    && beanFzList.temp_fz!!.size != 0
                    && beanFzList.humidity_fz!!.size != 0
                    && beanFzList.ch3oh_fz!!.size != 0
                    && beanFzList.co2_fz!!.size != 0
                    && beanFzList.voc_fz!!.size != 0
                ) {
                    // Each entry joins the first two values of a threshold list with no separator:
                    // 10 and 50 give "1050"; a list of one value gives that value.
                    fzList = arrayOf(
                        "" + beanFzList.pm25_fz!!.take(2).joinToString(""),
                        "" + beanFzList.pm10_fz!!.take(2).joinToString(""),
                        "" + beanFzList.temp_fz!!.take(2).joinToString(""),
                        "" + beanFzList.humidity_fz!!.take(2).joinToString(""),
                        "" + beanFzList.ch3oh_fz!!.take(2).joinToString(""),
                        "" + beanFzList.co2_fz!!.take(2).joinToString(""),
                        "" + beanFzList.voc_fz!!.take(2).joinToString("")
                    )
                    
                    // 初始化阀值数据
                    fzDataList.clear()
                    // Added in the same order as flagTypeList so that fzDataList[position / 2] and
                    // flagTypeList[position / 2] name the same pollutant.
                    fzDataList.add(beanFzList.pm25_fz!!)
                    fzDataList.add(beanFzList.pm10_fz!!)
                    fzDataList.add(beanFzList.temp_fz!!)
                    fzDataList.add(beanFzList.humidity_fz!!)
                    fzDataList.add(beanFzList.ch3oh_fz!!)
                    fzDataList.add(beanFzList.co2_fz!!)
                    fzDataList.add(beanFzList.voc_fz!!)
                }
            }

            // Cleared on every rebuild so threshold text from an earlier response does not linger
            // when the current one lacks it.
            myHolder.adapter!!.sideData.clear()
            if (fzList != null) {
                myHolder.adapter!!.sideData.addAll(fzList)
            }

            // Fourteen values in pairs: each even index is the current reading from getData, each
            // odd index the getData_sales value for the same pollutant. Concatenating with ""
            // turns a null field into the text "null".
            val list = arrayOf(
                "" + beanFzList.pm25.toString(),
                "" + beeanProjectInfo.getInfo()!!.getAir().getData_sales().pm25.toString(),

                "" + beanFzList.pm10,
                "" + beeanProjectInfo.getInfo()!!.getAir().getData_sales().pm10,

                "" + beanFzList.temp,
                "" + beeanProjectInfo.getInfo()!!.getAir().getData_sales().temp,

                "" + beanFzList.humidity,
                "" + beeanProjectInfo.getInfo()!!.getAir().getData_sales().humidity,

                "" + beanFzList.ch3oh,
                "" + beeanProjectInfo.getInfo()!!.getAir().getData_sales().ch3oh,

                "" + beanFzList.co2,
                "" + beeanProjectInfo.getInfo()!!.getAir().getData_sales().co2,

                "" + beanFzList.voc,
                "" + beeanProjectInfo.getInfo()!!.getAir().getData_sales().voc
            )

            // For i = 3 the value is the pm10 getData_sales reading, and label and level id come
            // from index 3 / 2 = 1.
            for (i in list.indices) {
                val item = HashMap<String, String>()
                item["shuliang"] = list[i]
                item["zhonglei"] = pairedLabels[i / 2]
                item["zhongleis_int"] = aftersalesLevelIds[i / 2].toString()
                // Only the second cell of each pair gets the fz_list key, and its value is empty.
                if (i % 2 == 1)
                    item["fz_list"] = ""
                data.add(item)
            }
        } else {
            // One cell per pollutant, so labels and level ids are indexed by i directly, not by i
            // / 2.
            myHolder.adapter!!.viewType = 10

            val list = arrayOf(
                "" + beanFzList.pm25.toString(),
                "" + beanFzList.pm10,
                "" + beanFzList.temp,
                "" + beanFzList.humidity,
                "" + beanFzList.ch3oh,
                "" + beanFzList.co2,
                "" + beanFzList.voc
            )

            for (i in list.indices) {
                val item = HashMap<String, String>()
                item["shuliang"] = list[i]
                item["zhonglei"] = aftersalesLabels[i]
                item["zhongleis_int"] = aftersalesLevelIds[i].toString()
                data.add(item)
            }
        }

        if (myHolder.adapter != null) {
            // 设置阀值按钮事件
            myHolder.adapter!!.setListener(object :
                RecyclerwerAdapterWuranwuAfterSales.ItemClickListener {
                // i is the adapter position and is passed on unchanged as the position that
                // showFzPopup and uploadFzList halve.
                override fun onItemClick(i: Int, data: String?) {
                    DebugLog.log(TAG, "开始设置点击事件" + i)
                    if (data != null) {
                        showFzPopup(i, data)
                    } else {
                        DebugLog.logDebug(TAG, "data 为空")
                    }
                }
            })

            // Assigned after the listener so the new rows already use the current click handler.
            myHolder.adapter!!.data = data
        }
    }

    /**
     * 显示阀值修改弹窗
     */
    @SuppressLint("LongLogTag")
    fun showFzPopup(position: Int, data: String) {
        // A new popup is created on each tap and replaces the field, which the save callback then
        // uses to dismiss it.
        popup = AftersalesAirPopup(this)
        val saveFlagLl = findViewById<View>(R.id.linearLayout5) as LinearLayout
        // The window stays dimmed until the dismiss listener set below restores alpha to 1.
        setWindowAlpha(0.7f)
        
        // 获取对应位置的阀值列表
        var fzList = ArrayList<String>()
        // When no threshold list was stored for this pollutant, the popup gets an empty list;
        // position 13, for example, reads index 6, the voc list.
        if (position / 2 < fzDataList.size) {
            fzList = fzDataList[position / 2] // 每个类型有2个位置
        }
        
        try {
            popup!!.setSaveListener(object : ResultCallback {
                override fun onResult(popup_fz_list: ArrayList<String>?) {
                    Log.d(TAG, "onSave 事件中 $popup_fz_list")
                    // A non-null list closes the popup and uploads it with the same position, so
                    // the flag sent is the pollutant of the tapped cell; a null result leaves the
                    // popup open.
                    if (popup_fz_list != null) {
                        // 关闭弹窗
                        popup!!.dismiss()
                        // 上传新的阀值列表
                        uploadFzList(popup_fz_list, position)
                    } else {
                        Log.d(TAG, "获取的 fz popup_fz_list = $popup_fz_list")
                    }
                }
            })
            Log.d(TAG, "从服务器获取的 fz_list = $fzList")
            // Gives the popup the full response, the current thresholds, the tapped cell's text as
            // title and the position as type, then anchors it on linearLayout5.
            popup!!.setAftersales(aftersales)
                    .setParams(fzList)
                    .setTitle(data)
                    .setType(position)
                    .showAt(saveFlagLl)
            popup!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    setWindowAlpha(1f)
                }
            })
        } catch (e: Exception) {
        
        }
    }

    /**
     * 设置窗口透明度
     */
    fun setWindowAlpha(alpha: Float) {
        // The attributes are written back to the window because that assignment is what makes the
        // window apply the new alpha.
        val layoutParams = window.attributes
        layoutParams.alpha = alpha
        window.attributes = layoutParams
    }

    /**
     * Carries per-screen state: the intent item, the list adapter and the start of the current day
     * in seconds.
     */
    class AftersalesHolder {
        var data: TreeItem.ItemDetail? = null
        private var threshold = 0.9f
        var context: Context? = null
        private var zeroTime = 0
        private val barEntries = ArrayList<BarEntry>()
        var dataAdapter: AirQualityThresholds? = null
        var adapter: RecyclerwerAdapterWuranwuAfterSales? = null
        /**
         * Both are computed once at construction from zeroTime 0, giving "0" and "86400";
         * resetToday does not change them.
         */
        private var startTime: String = zeroTime.toString()
        private var endTime: String = (zeroTime + 60 * 60 * 24).toString()

        // 获取今天的时间
        @SuppressLint("LongLogTag")
        fun resetToday(): AftersalesHolder {
            // Divides and multiplies by one day in ms to drop the time of day in UTC, subtracts
            // the zone's raw offset and converts to seconds. With now = 90,000,000 ms and an
            // offset of +28,800,000 ms: the floor is 86,400,000, minus the offset gives
            // 57,600,000, so zeroTime is 57,600. rawOffset does not include daylight saving time.
            // It returns the holder so calls can be chained.
            val nowTime = System.currentTimeMillis()
            val onedayTimeMilliseconds = (1000 * 60 * 60 * 24).toLong()
            zeroTime = (((nowTime / onedayTimeMilliseconds * onedayTimeMilliseconds) - TimeZone.getDefault()
                    .rawOffset) / 1000).toString().toInt()
            Log.d(TAG, "初始化的时间为$zeroTime")
            return this
        }
    }

    /**
     * Needed because the class implements View.OnClickListener; the clicks in onCreate go to their
     * own lambdas, not here.
     */
    override fun onClick(v: View?) {
    }

    companion object {
        const val TAG = "ItemKongqiAftersalesActivity"
        
        val tag: String
            get() = TAG
    }

}
