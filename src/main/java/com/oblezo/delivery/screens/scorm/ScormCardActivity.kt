/*
 * Shows a SCORM card screen and routes the user onward from it. onCreate inflates the layout, gets
 * the view model from the injected factory, and reads the card and navigation source from the
 * intent extras that start writes. On a first creation it adds the card fragment and records the
 * open. It then listens to the view model's events on the main thread: an open-content event
 * launches the player and closes this screen, and a warning event swaps in the link fragment. The
 * component injection runs in the initializer, before onCreate reads viewModelFactory.
 */
package com.oblezo.delivery.screens.scorm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.oblezo.delivery.app.SkillcupApp
import com.oblezo.delivery.common.android.SkillcupFragmentActivity
import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection as NavigationSourceType
import com.oblezo.domain.entity.cards.ScormCard
import app.ui.binding.ScormActivityBinding
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.scorm.ui.ScormCardFragment
import app.scorm.ui.ScormLinkFragment

class ScormCardActivity() : SkillcupFragmentActivity() {
    init {
        SkillcupApp.getAppComponent().injectScormCardActivity(this@ScormCardActivity)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var scormCardViewModel: ScormCardViewModel
    private lateinit var binding: ScormActivityBinding


    /**
     * Left empty because all of this screen's setup happens in onCreate.
     */
    public override fun initScreen(savedInstanceState: Bundle?) {
        /*nothing*/
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScormActivityBinding.inflate(
            layoutInflater
        )
        setContentView(binding.getRoot())

        scormCardViewModel = ViewModelProvider(
            this, viewModelFactory
        )
            .get(ScormCardViewModel::class.java)
        // These keys must match the ones written by start; a missing extra makes the non-null cast
        // throw.
        val card = getIntent().getSerializableExtra("com.oblezo.key_scorm_card") as ScormCard
        val sourceType = getIntent().getSerializableExtra(
            "com.oblezo.source_type"
        ) as NavigationSourceType
        lifecycle.addObserver(scormCardViewModel)
        scormCardViewModel.bindCard(card, autoDispose)
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy and record a second open.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                .add(
                    binding.fragmentContainer.getId(),
                    ScormCardFragment::class.java,
                    ScormCardFragment.newInstance(card, sourceType)
                )
                .commit()
            scormCardViewModel.trackScormOpened(card)
        }
        // The handler runs on the main thread because it performs fragment transactions and starts
        // an activity.
        this.addDestroyDisposable(
            scormCardViewModel.getEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { openEvent: ScormCardViewModel.OpenEvent? -> handleState(openEvent) })
    }

    /**
     * Any other event type, and null, is ignored.
     */
    private fun handleState(openEvent: ScormCardViewModel.OpenEvent?) {
        if (openEvent is ScormCardViewModel.OpenEvent.OpenContentEvent) {
            val cardIds = openEvent.cardIds
            ScormPlayerActivity.start(this, cardIds)
            // Finishing here means going back from the player does not return to this screen.
            finish()
        } else if (openEvent is ScormCardViewModel.OpenEvent.OpenWarningEvent) {
            // Replace rather than add, so the link fragment takes the card fragment's place in the
            // same container.
            getSupportFragmentManager()
                .beginTransaction()
                .replace(
                    binding.fragmentContainer.getId(),
                    ScormLinkFragment::class.java,
                    ScormLinkFragment.createArguments(
                        openEvent.cardIds,
                        openEvent.link,
                        openEvent.attemptId
                    )
                )
                .commit()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, card: ScormCard?, sourceType: NavigationSourceType) {
            val intent = Intent(context, ScormCardActivity::class.java)
            intent.putExtra("com.oblezo.key_scorm_card", card)
            intent.putExtra("com.oblezo.source_type", sourceType)
            context.startActivity(intent)
        }
    }
}
