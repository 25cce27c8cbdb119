/*
 * Runs the walkthrough that leads to the dashboard: a pager of three layout pages with an
 * indicator tied to it, and one button that steps forward or, on the last page, leaves. Swipes and
 * button presses both feed currentPosition. setPagerItem moves the pager there and sets the button
 * label, and onNextClicked reads that label to decide whether to leave. Leaving stores default
 * search preferences, opens DashboardActivity and finishes this activity.
 */
package com.app.hotelbooking.phasetwo.walkthrough

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.hotelbooking.R
import com.app.hotelbooking.databinding.ActivityWalkThroughBinding
import com.app.hotelbooking.phasetwo.home.DashboardActivity
import com.app.hotelbooking.phasetwo.util.Pref

class WalkThroughActivity : AppCompatActivity()
{

    private lateinit var binding: ActivityWalkThroughBinding
    private lateinit var layouts: IntArray
    private lateinit var pager: SectionViewPager
    /**
     * Target page index: onPageSelected sets it and each button press adds one.
     */
    private var currentPosition:Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalkThroughBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setViewPager()
        onClickEvents()

    }
    // Set View Pager with fragments
    private fun setViewPager() {
        layouts = intArrayOf(R.layout.fragment_walk_through,
            R.layout.fragment_walk_through_second, R.layout.fragment_walk_through_third_page)
        pager = SectionViewPager(supportFragmentManager, layouts)
        binding.walkthroughViewPager.adapter = pager
        binding.indicator.setupWithViewPager(binding.walkthroughViewPager, true)
    }
    private fun onClickEvents()
    {
        binding.walkthroughViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener()
        {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                setPagerItem()
            }
        })
        binding.searchButton.setOnClickListener {
            // On the last page (index 2) this becomes 3, but the label there is get_started, so
            // moveToHomePage runs and the pager is never asked for index 3.
            currentPosition+=1
            onNextClicked()
        }
    }
    private fun setPagerItem()
    {
        // This tests the page shown before the move. From page 1 a press leaves the label at next,
        // then setting currentItem to 2 fires onPageSelected, which runs this again on page 2 and
        // switches the label to get_started.
        if (binding.walkthroughViewPager.currentItem == pager.layouts.size - 1) {
            binding.searchButton.text = resources.getString(R.string.get_started)
        } else {
            binding.searchButton.text = resources.getString(R.string.next)
        }
        binding.walkthroughViewPager.currentItem = currentPosition
    }

    private fun onNextClicked()
    {
        if (binding.searchButton.text == resources.getString(R.string.get_started))
        {
           moveToHomePage()
        } else {
            setPagerItem()
        }
    }

    private fun moveToHomePage()
    {
        // Starts the search at one room, two adults and no children.
        Pref.setPrefInt("guest_count_room", 1)
        Pref.setPrefInt("guest_count_adult", 2)
        Pref.setPrefInt("guest_count_children", 0)
        Pref.setPref("search_key", "2")

        val intent = Intent(this, DashboardActivity::class.java)
        startActivity(intent)
        finish()
    }

    // Fragment ViewPager
    private class SectionViewPager(fm: FragmentManager, var layouts: IntArray) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return layouts.size
        }

        override fun getItem(position: Int): Fragment {
            return WalkThroughFragment.getInstance(layouts[position])
        }
    }


}
