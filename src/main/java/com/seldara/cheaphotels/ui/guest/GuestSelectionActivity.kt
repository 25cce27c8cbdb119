/*
 * Shows a list of per-guest entries whose length follows a guest count held by GuestViewModel, and
 * leaves the screen through onBackPressed when the apply button is pressed. The activity wires up
 * Hilt by hand: a context-available listener injects fields through the generated component, and
 * initHilt runs the superclass onCreate and prepares the saved-state holder before any view is
 * built. onCreate then binds the layout, attaches the adapter, and runs syncGuestList once at
 * start and again on every count change. Each sync grows or trims the local guest list and copies
 * all of it into the adapter.
 */
package com.seldara.cheaphotels.ui.guest

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.seldara.cheaphotels.R
import com.seldara.cheaphotels.model.GuestsModel
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import binding.ActivityGuestselectionBinding
import guest.GuestAdapter
import guest.GuestListener
import guest.GuestViewModel
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.NoSuchElementException

@AndroidEntryPoint
class GuestSelectionActivity : BaseActivity(), GuestListener, GeneratedComponentManagerHolder {

    /**
     * Filled only when the application is a Hilt component manager, then cleared in onDestroy; it
     * lets Hilt view models receive a SavedStateHandle.
     */
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    @Volatile
    private var _componentManager: ActivityComponentManager? = null

    private val lock = Any()

    /**
     * Whether the Hilt component was created and injected in this activity. This variable is set
     * once the context becomes available.
     */
    private var injected = false

    private lateinit var binding: ActivityGuestselectionBinding
    private lateinit var guestAdapter: GuestAdapter

    private val viewModel: GuestViewModel by viewModels()

    /**
     * Target number of guests; it starts at 1, so the first sync adds one empty guest before the
     * view model reports a count.
     */
    private var guestCount = 1
    /**
     * Kept across syncs, so when the count changes only the tail is added or removed and the
     * earlier entries, with whatever they hold, stay in place.
     */
    private val guests = ArrayList<GuestsModel>()

    init {
        // Injects the Hilt dependencies once the context is available
        addOnContextAvailableListener {
            // The flag makes injection run once, even if the listener fires again for a later
            // context.
            if (!injected) {
                injected = true
                (generatedComponent() as GuestSelectionActivity_GeneratedInjector)
                    .injectGuestSelectionActivity(this)
            }
        }
    }

    /**
     * Double-checked locking: the unlocked first check skips the lock once the manager exists, and
     * the second check stops two threads from each creating one.
     */
    override fun componentManager(): ActivityComponentManager {
        if (_componentManager == null) {
            synchronized(lock) {
                if (_componentManager == null) {
                    _componentManager = ActivityComponentManager(this)
                }
            }
        }
        return _componentManager!!
    }

    /**
     * Must be the first step of onCreate: it calls the superclass onCreate, then, only for a Hilt
     * application, takes the holder and gives it the default creation extras when it is not yet
     * valid.
     */
    private fun initHilt(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder =
                (componentManager() as ActivityComponentManager).savedStateHandleHolder
            if (savedStateHandleHolder!!.isInvalid) {
                savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * Routes viewModels() through Hilt's activity factory, which wraps the default one, so
     * GuestViewModel can have injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        initHilt(savedInstanceState)
        val window = window
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)

        windowInsetsController.apply {
            isAppearanceLightStatusBars = true
        }
        // Together with the light status-bar appearance set just above, this gives a white bar
        // with dark icons.
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_guestselection)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this

        guestAdapter = GuestAdapter(this, this)
        binding.recyclerviewGuests.adapter = guestAdapter

        // Initial sync of guest list
        lifecycleScope.launch {
            syncGuestList()
        }

        // Observe changes in the guest count
        viewModel.count.observe(this) { count ->
            guestCount = count
            // guestCount is written before the launch, so the sync reads the new value.
            lifecycleScope.launch {
                syncGuestList()
            }
        }

        // Handle button click to finish the activity
        binding.btnapply.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Brings guests to exactly guestCount entries by removing from the end or appending new
     * GuestsModel objects, then hands the whole list to the adapter. Example: with 4 guests and a
     * count of 2, indexes 3 and then 2 are removed; going from 2 to 5 appends three. A count of 0
     * empties the list; below zero, removal runs out of entries and throws.
     */
    private fun syncGuestList() {
        val currentSize = guests.size
        val newSize = guestCount

        if (currentSize != newSize) {
            if (currentSize > newSize) {
                // Remove excess guests
                val itemsToRemove = currentSize - newSize
                repeat(itemsToRemove) {
                    if (guests.isEmpty()) {
                        throw NoSuchElementException("List is empty.")
                    }
                    guests.removeAt(guests.lastIndex)
                }
            } else {
                // Add missing guests
                val itemsToAdd = newSize - currentSize
                repeat(itemsToAdd) {
                    guests.add(GuestsModel())
                }
            }
        }

        // Log the current guest list size for debugging
        Timber.d("guestlist = ${guests.size}")

        // Update the adapter with the new guest list
        guestAdapter.items.clear()
        guestAdapter.items.addAll(guests)
        guestAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clear the saved state handle holder
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder?.clear()
        }
    }
}
