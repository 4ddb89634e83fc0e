/*
 * Hosts two tab fragments in one container and switches them from a bottom navigation bar.
 * onCreate fills the fragment list, wires the listener and shows tab 0. Each tap then calls
 * selectTab, which hides the current fragment and adds or shows the chosen one in a single
 * transaction, tracking the shown tab in currentIndex. Back is turned into a HOME intent instead
 * of finishing.
 */
package c.allero.activity

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.Fragment
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import c.allero.R
import c.allero.business.shangyong.FragmentSecond
import c.allero.business.shezhi.FragmentThree

class ContextActivity : BaseAppCompatActivity() {
    /**
     * Index into fragments of the tab now shown; selectTab reads it to know what to hide and
     * updates it after committing.
     */
    private var currentIndex: Int = 0

    private val navigationListener = object : BottomNavigationView.OnNavigationItemSelectedListener {

        override fun onNavigationItemSelected(item: MenuItem): Boolean {

            when (item.itemId) {
                R.id.navigation_dashboard -> {
                    // Passing false makes a tap on the tab already shown a no-op.
                    selectTab(0, false)
                    setActivityActive(false)
                    return true
                }
                R.id.navigation_notifications -> {
                    selectTab(1, false)
                    setActivityActive(false)
                    return true
                }


            }
            // Returning false for any other item leaves the bar's selection unchanged.
            return false
        }
    }

    /**
     * Order matters: index 0 is FragmentSecond for dashboard, index 1 is FragmentThree for
     * notifications.
     */
    private val fragments = ArrayList<Fragment>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_context)

        applyLightStatusBar()
        setActivityActive(false)

        try {
            fragments.add(FragmentSecond.newInstance("second"))
            fragments.add(FragmentThree.newInstance("three"))

            Log.d("添加fragment错误", "添加fragment没有错误")
        } catch (e: Exception) {
            Log.d("添加fragment错误", e.message)
        }

        val navigation = findViewById<BottomNavigationView>(R.id.navigation)
        navigation.setOnNavigationItemSelectedListener(navigationListener)

        // Uses the default isOption true, so it proceeds although currentIndex is already 0: it
        // hides the not-yet-added fragment 0, then adds and shows it.
        selectTab(0)


    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        return super.onCreateOptionsMenu(menu)
    }


    fun selectTab(index: Int, isOption: Boolean = true) {
        Log.d("***************", "点击的index=$index")
        if (!isOption && (currentIndex == index)) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.hide(fragments[currentIndex])
        // A fragment is added to rongqi2 only the first time; later it is just shown, so it stays
        // alive while hidden. Example: from tab 0, the first notifications tap hides fragment 0
        // and adds fragment 1; going back hides 1 and shows 0.
        if (!fragments[index].isAdded) {

            transaction.add(R.id.rongqi2, fragments[index]).show(fragments[index])

        } else {
            transaction.show(fragments[index])
        }
        transaction.commit()
        currentIndex = index


    }


    /**
     * Back sends a HOME intent so the launcher comes to the front. The key event is consumed, so
     * this screen stays and keeps its tabs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent()
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
            return true
        }

        return super.onKeyDown(keyCode, event)
    }
}
