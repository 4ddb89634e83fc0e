/*
 * Shows the after-sales readings of one device, identified by the mn of the TreeItem.ItemDetail
 * passed in the "data" intent extra, and lets the user turn thresholds on or off and edit
 * threshold values. onCreate builds an AftersalesState holding the project data, the grid adapter
 * and the threshold flag, then requests the latest data. Refresh, the threshold toggle and
 * threshold saves all use Retrofit enqueue; on a "success" reply with info, each stores the body
 * through setAftersales and rebuilds the screen through bindTgsData. bindTgsData reads fz_state to
 * set the flag, fills the grid with paired live and sales values or with live values only, and
 * caches threshold lists in fzDataLists. Tapping a grid cell opens an AftersalesAirPopup for the
 * matching list, and saving it sends five values back with a data type taken from flagTypes.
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
import c.allero.adapter.Recy_Adapter__jiancedain_GridViewAftersales
import c.allero.adapter.Recyclerwer_Adapter_wuranwu
import c.allero.air.aftersales.BeeanAftersales
import c.allero.callback.ResultCallback
import c.allero.ui.myview.popup.AftersalesAirPopup
import allero.utils.PrefsHelper
import c.allero.utils.auth.AuthCodec
import com.allero.base.DebugLog
import com.allero.myrecyclerview.Erji.TreeItem

class ItemYouyanYouzhiAftersalesActy : BaseItemActivity() {

    // -------------------- 状态容器 --------------------
    private var prefs: PrefsHelper? = null
    /**
     * Holds the most recent Retrofit call. Each request method replaces it just before enqueueing,
     * so only the latest call stays referenced here.
     */
    private var apiCall: Call<BeeanAftersales>? = null
    /**
     * Latest successful reply. setAftersales writes it before bindTgsData reads it, and
     * showFzPopup hands it to each popup it opens.
     */
    private var aftersales: BeeanAftersales ?= null
    // -------------------- 成员 --------------------
    private var state: AftersalesState? = null
    /**
     * The popup opened by the last cell tap. showFzPopup replaces it on every tap, and the save
     * callback dismisses whichever popup is stored here at that moment.
     */
    private var popupWindow: AftersalesAirPopup ?= null
    // 指标基础信息
    private val indicatorNames = arrayOf(
        "油烟浓度", "电流值", "风机状态", "净化器状态", "清洁状态", "油烟状态"
    )
    private val indicatorUnits = arrayOf(
        "mg/m³", "", "", "", "", "mA"
    )
    /**
     * Codes 1 to 6 follow the same order as indicatorNames and the flagTypes entries added in
     * onCreate. bindTgsData stores them under "zhongleis_int".
     */
    private val indicatorCodes = intArrayOf(1, 2, 3, 4, 5, 6)

    // 阈值关闭时使用的名称
    private val indicatorNamesFull = arrayOf(
        "油烟浓度", "电流值", "风机状态", "净化器状态", "清洁状态", "油烟状态",
        "油烟浓度", "电流值", "风机状态", "净化器状态", "清洁状态", "油烟状态"
    )

    // 提交阈值时按位置映射的数据类型
    private val flagTypes = ArrayList<String>()
    private val tag = "ItemYouyanYouzhiAftersalesActy"
    /**
     * Threshold lists shown in the popup, indexed by cell position / 2. Only bindTgsData fills it,
     * and only when thresholds are on and yy_state is present.
     */
    private val fzDataLists = java.util.ArrayList<ArrayList<String>>()
    /**
     * The clicked view's id is compared with each control's id in turn. Refresh requests the data
     * again, back closes the screen, and the switch button asks the server to flip the threshold
     * state.
     */
    private val clickListener = View.OnClickListener { v ->
        if (v == null) return@OnClickListener
        when (v.id) {
            findViewById<TextView>(R.id.aftersales_tgs_refresh).id -> loadProjectInfo()

            findViewById<TextView>(R.id.aftersales_tgs_back).id -> finish()

            findViewById<ImageButton>(R.id.tgs_fazhishezhi).id -> {
                updateFzState()
            }
        }
    }


    /**
     * Only stores the reply. Callers run bindTgsData afterwards to show it.
     */
    fun setAftersales(bean: BeeanAftersales) {
        this.aftersales = bean
    }
    fun getPopupWindow(): AftersalesAirPopup? {
        return this.popupWindow
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_item_youyan_youzhi_aftersales_acty)
        // Order matters: submitFzList picks the entry at position / 2, so these six types must
        // stay aligned with the pairs of grid cells and with indicatorCodes.
        flagTypes.add("yy") // 1
        flagTypes.add("current") // 2
        flagTypes.add("fj_state")// 3
        flagTypes.add("jhq_state")// 4
        flagTypes.add("qj_state")// 5
        flagTypes.add("yy_state")// 6

        applyLightStatusBar()
        // initViews runs before state exists, so its updateThresholdButton call returns early. The
        // button keeps its layout background until data is bound.
        initViews()
        prefs = PrefsHelper(applicationContext,"main")
        // State must exist before loadProjectFromIntent, which returns without reading the extra
        // if state is null.
        state = AftersalesState(context)
        state?.let {
            it.run {
                // ---------- 初始化数据 ----------
                loadProjectFromIntent()
                // The adapter is created before any request is sent, because bindTgsData
                // dereferences s.adapter with !!.
                adapter = Recy_Adapter__jiancedain_GridViewAftersales(context, false)
                adapter!!.setViewMode(11)
            }
        }
        // 根据 projectData 更新部分 UI（如有）
        val projectName = state?.projectData?.tgsData?.region_name
         // With no project data, projectName is null and the text view shows empty text.
         findViewById<TextView>(R.id.aftersales_youyan_flow_level).setText(projectName)
        // 请求最新售后数据
        this@ItemYouyanYouzhiAftersalesActy.loadProjectInfoSafely()

    }


    // -------------------- 数据处理：提交fz_list --------------------
    @SuppressLint("LongLogTag")
    protected fun submitFzList(fz_list: ArrayList<String>, position: Int) {
        val prefs= PrefsHelper(applicationContext,"main")
        val password = "YOUR_AUTH_PASSWORD"
        val regionid = "YOUR_AUTH_KEY"
        // The auth code is encoded from the fixed region id and password and sent as the third
        // request argument.
        val auth_code = AuthCodec.encodeLogged(regionid, password)
        // Throws if state or project data is missing. This method is reached only from a popup's
        // save callback, and a popup can open only after data was bound.
        val s = state!!
        val mn = s.projectData!!.tgsData.mn
        // Cells come in pairs, so position / 2 picks the indicator. For example, position 3 gives
        // index 1, which is type "current".
        val i_str = flagTypes[position / 2]  //按位置映射数据类型
        // fz_list must hold at least five entries. A shorter list throws IndexOutOfBoundsException
        // before any request is sent.
        apiCall = apiService.getAftersalesInfo(mn, "1", auth_code, "tgs", i_str,
            fz_list[0],
            fz_list[1],
            fz_list[2],
            fz_list[3],
            fz_list[4])
        // A "success" body with non-null info replaces aftersales and rebuilds the grid. "failed",
        // any other result, an empty body or a missing info are only logged.
        val bodyCallBack = object : Callback<BeeanAftersales?> {
            override fun onResponse(call: Call<BeeanAftersales?>, response: Response<BeeanAftersales?>) {
                Log.d(tag,"获取项目信息  有返回啦  mn=" + mn)
                Log.d(tag,"获取项目信息  开始解析body")
                if (response.body() != null) {
                    var beeanProjectInfo = response.body()!!
                    Log.d(tag,"获取项目信息  body 不为空，开始判断数据" + beeanProjectInfo.result)
                    if (beeanProjectInfo.result == "success") {
                        if (beeanProjectInfo.info != null) {
                            Log.d(tag,"获取消息成功 售后数据" + beeanProjectInfo.info!!.project_name)
                            setAftersales(beeanProjectInfo)
                            bindTgsData()
                        } else {
                            Log.d(tag,"获取消息成功 售后数据beeanProjectInfo.info 为空")
                        }
                    } else if (beeanProjectInfo.result == "failed") {
                        Log.d(tag,"获取消息失败")
                    }
                } else {
                    Log.d(tag,"获取项目信息  body 数据为空" + response.body())
                }
            }

            override fun onFailure(call: Call<BeeanAftersales?>, t: Throwable) {
                Log.d(tag,"获取项目信息  post 失败啦" + t.message)
            }
        }
        // enqueue returns at once. The catch covers only exceptions thrown while enqueueing;
        // network failures arrive later in onFailure.
        try {
            Log.d(tag,"开始获取项目数据")
            apiCall!!.enqueue(bodyCallBack)
        } catch (e: java.lang.Exception) {
            Log.d(tag,"异常  " + e.message)

        } finally {
            Log.d(tag,"开始获取项目数据结束")
        }
    }
    @SuppressLint("LongLogTag")
    private fun updateFzState() {
        val prefs: PrefsHelper = PrefsHelper(applicationContext, "main")
        val password = "YOUR_AUTH_PASSWORD"
        val regionid = "YOUR_AUTH_KEY"
        val auth_code = AuthCodec.encodeLogged(regionid, password)

        // Throws if onCreate has not built state.
        val s = state!!
        // Without project data from the intent there is no mn to send, so nothing is requested.
        val mn = s.projectData?.tgsData?.mn ?: return
        // The value sent is the opposite of the current flag: enabled sends "0" and disabled sends
        // "1". The local flag is not changed here; it follows fz_state in the reply when
        // bindTgsData runs.
        var fz = "1"
        if(s.thresholdEnabled){
            fz="0"
        }else{
            fz="1"
        }
        apiCall = apiService.updateAftersalesState(mn, "1", fz)
        Log.d(tag,"开始将fz状态修改为"+fz)
        val bodyCallBack: Callback<BeeanAftersales?> = object : Callback<BeeanAftersales?> {
            @SuppressLint("LongLogTag")
            override fun onResponse(call: Call<BeeanAftersales?>, response: Response<BeeanAftersales?>) {
                Log.d(tag,"获取项目信息  有返回啦  mn=" + mn)
                Log.d(tag,"获取项目信息  开始解析body")
                if (response.body() != null) {
                    var beeanProjectInfo = response.body()!!
                    Log.d(tag,"获取项目信息  body 不为空，开始判断数据" + beeanProjectInfo.result)
                    if (beeanProjectInfo.result == "success") {
                        if (beeanProjectInfo.info != null) {
                            Log.d(tag,"获取消息成功 售后数据" + beeanProjectInfo.info!!.project_name)
                            setAftersales(beeanProjectInfo)
                            bindTgsData()
                        } else {
                            Log.d(tag,"获取消息成功 售后数据beeanProjectInfo.info 为空")
                        }
                    } else if (beeanProjectInfo.result == "failed") {
                        Log.d(tag,"获取消息失败")
                    }
                } else {
                    Log.d(tag,"获取项目信息  body 数据为空" + response.body())
                }
            }
            @SuppressLint("LongLogTag")
            override fun onFailure(call: Call<BeeanAftersales?>, t: Throwable) {
                Log.d(tag,"获取项目信息  post 失败啦" + t.message)
            }
        }
        try {
            Log.d(tag,"开始获取项目数据")
            apiCall!!.enqueue(bodyCallBack)
        } catch (e: java.lang.Exception) {
            Log.d(tag,"异常  " + e.message)
        } finally {
            Log.d(tag,"开始获取项目数据结束")
        }
    }
    // -------------------- 加载数据 --------------------
    @SuppressLint("LongLogTag")
    private fun loadProjectFromIntent() {
        val s = state ?: return
        // The "data" extra, when present, must be a TreeItem.ItemDetail. Every request uses its
        // tgsData.mn.
        s.projectData = intent.getSerializableExtra("data") as TreeItem.ItemDetail?
        if (s.projectData == null) {
            // A missing extra leaves projectData null. loadProjectInfo then sends nothing, and
            // submitFzList would throw on it.
            Log.e(tag, "当前从上一个类中获取的数据为空")
        }
    }

    // -------------------- 数据加载：售后信息 --------------------
    @SuppressLint("LongLogTag")
    private fun loadProjectInfo() {
        val s = state ?: return
        // Returns quietly without state or project data, so the refresh button then does nothing.
        if (s.projectData == null) return
        val regionid = "YOUR_AUTH_KEY"
        val password = "YOUR_AUTH_PASSWORD"
        val auth_code = AuthCodec.encodeLogged(regionid, password)
        val projectId = s.projectData!!.tgsData.mn
        // This request carries no auth code. Its reply goes through the same success path as the
        // other two requests.
        apiCall = apiService.updateAftersales(projectId, "1", "tgs", "1")
        val bodyCallBack: Callback<BeeanAftersales?> = object : Callback<BeeanAftersales?> {
            @SuppressLint("LongLogTag")
            override fun onResponse(call: Call<BeeanAftersales?>, response: Response<BeeanAftersales?>) {
                Log.d(ItemKongqiAftersalesActivity.TAG,"获取项目信息  有返回啦  mn=" + projectId)
                Log.d(ItemKongqiAftersalesActivity.TAG,"获取项目信息  开始解析body")
                if (response.body() != null) {
                    val beeanProjectInfo = response.body()!!
                    Log.d(ItemKongqiAftersalesActivity.TAG,"获取项目信息  body 不为空，开始判断数据" + beeanProjectInfo.result)
                    if (beeanProjectInfo.result == "success") {
                        if (beeanProjectInfo.info != null) {
                            Log.i(ItemKongqiAftersalesActivity.TAG,"获取消息成功 售后数据" + beeanProjectInfo.info!!.project_name)
                            setAftersales(beeanProjectInfo)
                            bindTgsData()
                        } else {
                            Log.d(ItemKongqiAftersalesActivity.TAG,"获取消息成功 售后数据beeanProjectInfo.info 为空")
                        }
                    } else if (beeanProjectInfo.result == "failed") {
                        Log.d(ItemKongqiAftersalesActivity.TAG,"获取消息失败")
                    }
                } else {
                    Log.d(ItemKongqiAftersalesActivity.TAG,"获取项目信息  body 数据为空" + response.body())
                }
            }
            override fun onFailure(call: Call<BeeanAftersales?>, t: Throwable) {
                Log.d(ItemKongqiAftersalesActivity.TAG,"获取项目信息  post 失败啦" + t.message)
            }
        }
        try {
            Log.d(tag,"开始获取项目数据")
            apiCall!!.enqueue(bodyCallBack)
        } catch (e: java.lang.Exception) {
            Log.d(tag,"异常  " + e.message)
        } finally {
            Log.d(tag,"开始获取项目数据结束")
        }
    }

    /**
     * 将售后数据绑定到界面
     */
    @SuppressLint("LongLogTag")
    private fun bindTgsData() {
        // Returns without touching the screen if there is no state, no stored reply or no tgs
        // block.
        val s = state ?: return

        val beean = aftersales?: return
        val tgs = beean.info?.tgs ?: return
        // data supplies the live values and data_sales supplies the sales values shown beside
        // them.
        val data = beean.info!!.tgs!!.data
        val data_sales = beean.info!!.tgs!!.data_sales
        //-------------------------阈值开关状态-------------------------//
        if(beean.info!!.tgs!!.fz_state!=null){
            if(beean.info!!.tgs!!.fz_state == "1"){
                s.thresholdEnabled = true
            }else{
                s.thresholdEnabled = false
            }
        }
        //=======================阈值开关状态=======================//
        if (s.thresholdEnabled) {
            // Both branches use a two-column grid. With thresholds on, each row holds one
            // indicator's live and sales pair; with thresholds off, each row holds two indicators.
            findViewById<RecyclerView>(R.id.rv_tgs_aftersales).layoutManager =
                GridLayoutManager(
                    context, 2)
        } else {
            findViewById<RecyclerView>(R.id.rv_tgs_aftersales).layoutManager =
                GridLayoutManager(context, 2)
        }
        findViewById<RecyclerView>(R.id.rv_tgs_aftersales).setAdapter(s.adapter)
        findViewById<RecyclerView>(R.id.rv_tgs_aftersales).setItemAnimator(DefaultItemAnimator())
        findViewById<RecyclerView>(R.id.rv_tgs_aftersales).setNestedScrollingEnabled(false)
        val list: ArrayList<HashMap<String, String?>?> =
            ArrayList<HashMap<String, String?>?>()
        Log.d(ItemKongqiAftersalesActivity.TAG,"当前fz状态为" + s.thresholdEnabled)
        findViewById<TextView>(R.id.tgs_chuangjianshijian).text = data.date
        findViewById<TextView>(R.id.tgs_chuangjianshijian).setText(data.date)
        // The label and switch button follow the flag just read, before the grid contents change.
        updateThresholdText()
        updateThresholdButton()
        if (s.thresholdEnabled) {
            val adapter = s.adapter
            val list_info = mutableListOf<String?>()

            // Mode 11 goes with the twelve-cell list built here, and mode 10 goes with the
            // six-cell list in the else branch.
            adapter!!.setViewMode(11)
            // fzDataLists is cleared and refilled only when yy_state is non-null. It then holds
            // yy_fz (empty when left out) followed by current_fz, so at most two entries.
            if(data.yy_state!=null) {
                // Side entries are added only when yy_fz has exactly five entries. Each one joins
                // the first two strings of yy_fz, and then of current_fz if that list also has
                // five. For example, ["1","2",…] gives "12".
                if (data.yy_fz?.size==5) {
                    if(data.yy_fz!=null){
                        if (data.yy_fz.size==5){
                            list_info.add(data.yy_fz[0] + data.yy_fz[1])
                        }
                    }
                    if(data.current_fz!=null){
                        if (data.current_fz.size==5){
                            list_info.add(data.current_fz[0] + data.current_fz[1])
                        }
                    }
                }
                fzDataLists.clear()
                fzDataLists.add(data.yy_fz ?: ArrayList())
                if (data.current_fz != null) {
                    fzDataLists.add(data.current_fz)
                }

            }

            // Side data is cleared even when yy_state is null, which leaves the adapter with no
            // side entries. Throws if getSideData returns null.
            adapter!!.getSideData()!!.clear()
            adapter.getSideData()!!.addAll(list_info)


            // Even indexes hold live values and odd indexes hold the sales value of the same
            // indicator. Both "" + x and toString() turn a null value into the text "null".
            val strArr = arrayOfNulls<String>(12)
            strArr[0] = "" + data.yy
            strArr[1] = "" + data_sales.yy
            strArr[2] = "" + data.current
            strArr[3] = "" + data_sales.current
            strArr[4] =  data.fj_state.toString()
            strArr[5] =  data_sales.fj_state.toString()
            strArr[6] = "" + data.jhq_state
            strArr[7] = "" + data_sales.jhq_state
            strArr[8] =  data.qj_state.toString()
            strArr[9] =  data_sales.qj_state.toString()
            strArr[10] =  data.yy_state.toString()
            strArr[11] =  data_sales.yy_state.toString()
            // Each indicator fills two cells, and i / 2 picks its name and code. For example, i =
            // 5 gives indicator 2, "风机状态" with code 3. Only the sales cell (odd i) gets an empty
            // "fz_list" entry.
            for (i in strArr.indices) {
                val hashMap = HashMap<String, String?>()
                hashMap.put("shuliang", strArr[i])
                hashMap.put(
                    "zhonglei",
                    indicatorNames[i / 2]
                )
                hashMap.put(
                    "zhongleis_int",
                    indicatorCodes[i / 2].toString()
                )
                if (i % 2 == 1) hashMap.put("fz_list", "")
                list.add(hashMap)
            }
        } else {
            // With thresholds off, only the six live values are listed. Indexes 0 to 5 of
            // indicatorNamesFull supply their names.
            val adapter = s.adapter
            adapter!!.setViewMode(10)
            val strArr = arrayOfNulls<String>(6)
            strArr[0] = "" + data.yy
            strArr[1] = "" + data.current
            strArr[2] = data.fj_state.toString()
            strArr[3] = "" + data.jhq_state
            strArr[4] =  data.qj_state.toString()
            strArr[5] =  data.yy_state.toString()
            for (i in strArr.indices) {
                val hashMap = HashMap<String, String?>()
                hashMap.put("shuliang", strArr[i])
                hashMap.put("zhonglei", indicatorNamesFull[i])
                hashMap.put(
                    "zhongleis_int",
                    indicatorCodes[i].toString()
                )
                list.add(hashMap)
            }
        }
        // The listener is set again on every bind. A tap on a cell whose value is null opens no
        // popup.
        s.adapter?.setOnItemClickListener(object : Recyclerwer_Adapter_wuranwu.ItemClickListener {
            override fun onItemClick(position: Int, data: String?) {
                DebugLog.log(ItemKongqiAftersalesActivity.TAG,"开始设置点击事件$position")
                if (null != data)
                showFzPopup(position, data)
            }
        })

        // The grid contents are replaced last, after the mode, side data and listener are in
        // place.
        s.adapter?.setDatas(list)
    }

    @SuppressLint("LongLogTag")
    fun showFzPopup(position: Int, data: String) {
        // A new popup is built on every tap and replaces the previous reference.
        this.popupWindow = AftersalesAirPopup(this@ItemYouyanYouzhiAftersalesActy)
        val context = findViewById<LinearLayout>(R.id.linearLayout_tgs_parent)
        val fz_list = java.util.ArrayList<String>()
        // Uses the same pairing as the grid: positions 0 and 1 use fzDataLists[0], and positions 2
        // and 3 use fzDataLists[1]. fzDataLists holds at most two lists, so taps at position 4 or
        // above take the else branch and open nothing.
        val index = position / 2
        if (index < fzDataLists.size) {
            val popup_fz_list = fzDataLists[index]
            // The window is dimmed to 0.7 while the popup is open. The dismiss listener set below
            // restores it to 1.
            setWindowAlpha(0.7f)
            getPopupWindow()!!.setSaveListener(object : ResultCallback {
                override fun onResult(result: ArrayList<String>?) {
                    Log.d(ItemKongqiAftersalesActivity.TAG,"onSave 事件中 $result")
                    // On save the popup is dismissed first, which restores the window alpha. Then
                    // the values go to submitFzList with the tapped position, which maps back to a
                    // data type.
                    if(null!=result) {
                        val popup: AftersalesAirPopup = this@ItemYouyanYouzhiAftersalesActy.getPopupWindow()!!
                        popup!!.dismiss()
                        submitFzList(result,position)
                    }else
                    Log.d(tag,"获取的 fz popup_fz_list = $result")
                }
            })
            Log.d(ItemKongqiAftersalesActivity.TAG,"从服务器获取的 fz_list = $popup_fz_list")
            // The popup receives the full reply, the cached threshold list, the cell value as its
            // title and the position as its type.
            getPopupWindow()!!.setAftersales(aftersales)
                .setParams(popup_fz_list).setTitle(data).setType(position).showAt(context)
            getPopupWindow()!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    setWindowAlpha(1f)
                }
            })
        }else {
            Log.d(tag,"当前点击的position " + position
                    + " 大于 fz_list 的长度" + fz_list.size
                    + " 所以取消 生成一个 popupwindow ")
        }
    }
    /**
     * Sets the alpha of the whole activity window through its layout attributes.
     */
    fun setWindowAlpha(alpha: Float) {
        val lp = this.getWindow().getAttributes()
        lp.alpha = alpha
        this.getWindow().setAttributes(lp)
    }
    // -------------------- 辅助方法 --------------------
    @SuppressLint("LongLogTag")
    private fun loadProjectInfoSafely() {
        // Catches only exceptions thrown before or during enqueue. Reply errors are handled inside
        // the callbacks.
        try {
            loadProjectInfo()
        } catch (e: Exception) {
            Log.d(tag, e.message)
        }
    }

    // ============================================================
    // ====================== UI initialization =====================
    // ============================================================

    fun initViews() {
        // Has an effect here only if state already exists. bindTgsData calls it again once data is
        // bound.
        updateThresholdButton()
        // The date stays empty until a reply is bound.
        findViewById<TextView>(R.id.tgs_chuangjianshijian).text = ""
        findViewById<TextView>(R.id.aftersales_tgs_refresh).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.aftersales_tgs_back).setOnClickListener(clickListener)
        findViewById<ImageButton>(R.id.tgs_fazhishezhi).setOnClickListener(clickListener)
    }

    // 更新阈值文字
    private fun updateThresholdText() {
        val s = state ?: return
        // Enabled shows the label in the resource color; disabled shows it in red.
        if (s.thresholdEnabled) {
            findViewById<TextView>(R.id.tgs_fazhikaiguan).text = "阈值开启"
            findViewById<TextView>(R.id.tgs_fazhikaiguan).setTextColor(resources.getColor(R.color.text_color_aftersales_date))
        } else {
            findViewById<TextView>(R.id.tgs_fazhikaiguan).text = "阈值关闭"
            findViewById<TextView>(R.id.tgs_fazhikaiguan).setTextColor(Color.RED)
        }
    }

    // 更新阈值按钮
    private fun updateThresholdButton() {
        val s = state ?: return
        if (s.thresholdEnabled) {
            // The drawable mirrors thresholdEnabled. The button's click always sends the opposite
            // state to the server.
            findViewById<ImageButton>(R.id.tgs_fazhishezhi).setBackgroundResource(R.drawable.on)
        } else {
            findViewById<ImageButton>(R.id.tgs_fazhishezhi).setBackgroundResource(R.drawable.off_)
        }
    }

    /**
     * Per-screen state: projectData from the intent, the grid adapter created in onCreate, and
     * thresholdEnabled, which only bindTgsData writes from fz_state.
     */
    class AftersalesState(private val context: Context) {
        var projectData: TreeItem.ItemDetail? = null
        var adapter: Recy_Adapter__jiancedain_GridViewAftersales? = null
        /**
         * Starts false, so the screen shows thresholds as off until a reply carrying fz_state is
         * bound.
         */
        var thresholdEnabled: Boolean = false
        private val popupAdapter = AirQualityLevels()
    }
}
