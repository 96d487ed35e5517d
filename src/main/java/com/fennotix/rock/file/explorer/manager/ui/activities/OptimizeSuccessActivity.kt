/*
 * Shows a completion screen after an optimization: creating the activity finds the views, plays a
 * bundled Lottie animation and fills a recycler with OptimizeCard items. Subclasses supply that
 * list through getData, which initRecycler calls just before building the adapter, so mData must
 * be assigned there. executeAnimation later waits one second, then lifts and fades the icon,
 * prompt and animation while the recycler rises from the bottom of the window.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.bean.OptimizeCard
import com.fennotix.rock.file.explorer.manager.databinding.ActivityOptimizeSuccessBinding
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer
import com.fennotix.rock.file.explorer.manager.ui.activities.superclasses.BaseActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.texteditor.OptimizeSuccessDropDownBottomRecycleAdapter
import com.fennotix.rock.file.explorer.manager.ui.activities.texteditor.OptimizeSuccessRecycleAdapter

import java.util.ArrayList

abstract class OptimizeSuccessActivity<T> : BaseActivity<ActivityOptimizeSuccessBinding>() {

 companion object {
     private val TAG: String = OptimizeSuccessActivity::class.java.simpleName
 }

 /**
  * Runs from onCreate after super.onCreate, so it relies on the layout being in place by then;
  * each lookup fills a lateinit field that executeAnimation reads later.
  */
 open fun initView() {
     back = findViewById(R.id.back)
     lottieAnimationView = findViewById(R.id.complete_view)
     lottieAnimationView.setAnimation("phone_booster/data.json")
     lottieAnimationView.playAnimation()
     mOptimizeSuccessIcon = findViewById(R.id.optimize_success_icon)
     mOptimizeSuccessPrompt = findViewById(R.id.optimize_success_prompt)
     back.setOnClickListener {
         onBackPressed()
     }
     initRecycler()
 }

 internal open fun initRecycler() {
     mRecycler = findViewById(R.id.recycler)
     mRecycler.layoutManager = LinearLayoutManager(this)
     // getData has to run first because the adapter takes mData when it is built; if a subclass
     // leaves mData unassigned, reading it throws UninitializedPropertyAccessException.
     getData()
     optimizeSuccessAdapter = OptimizeSuccessRecycleAdapter(this, mData)
     mRecycler.adapter = optimizeSuccessAdapter
 }

 abstract fun getData()

 override fun onBackPressed() {
     finish()
     super.onBackPressed()
 }

 override fun onCreate(savedInstanceState: Bundle?) {
     super.onCreate(savedInstanceState)
     initView()
 }

 // Slides the success icon, prompt and animation up and out while the recycler slides in from the bottom
 internal fun executeAnimation() {
     // End points are relative to the current offsets: an icon at translationY 20 moves to -980,
     // which is 1000 pixels up.
     val translationYIcon = mOptimizeSuccessIcon.getTranslationY()
     val translationYPrompt = mOptimizeSuccessPrompt.getTranslationY()
     val holderIconTranslationY = PropertyValuesHolder.ofFloat("translationY", translationYIcon, translationYIcon - 1000)
     val holderPromptTranslationY = PropertyValuesHolder.ofFloat("translationY", translationYPrompt, translationYPrompt - 1000)
     // One alpha holder serves the icon, prompt and Lottie animators, so all three fade out
     // together.
     val holderAlpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)

     // The recycler starts one window height below its resting place, for example 1920 pixels down
     // in a 1920-pixel window, and ends at offset 0.
     val holderRecyclerTranslationY = PropertyValuesHolder.ofFloat("translationY", AppConfig.getInstance().windowHeight.toFloat(), 0f)
     val holderRecyclerAlpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)

     val iconObjectAnimator: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(mOptimizeSuccessIcon, holderIconTranslationY, holderAlpha)
     val promptObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(mOptimizeSuccessPrompt, holderPromptTranslationY, holderAlpha)
     // The Lottie view reuses the prompt's translation holder, so it moves between the prompt's
     // start and end offsets rather than its own.
     val promptLottieAnimator = ObjectAnimator.ofPropertyValuesHolder(lottieAnimationView, holderPromptTranslationY, holderAlpha)
     val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mRecycler, holderRecyclerTranslationY, holderRecyclerAlpha)

     objectAnimator.addListener(object : Animator.AnimatorListener {
         override fun onAnimationRepeat(animation: Animator) {
         }

         override fun onAnimationEnd(animation: Animator) {
         }

         override fun onAnimationCancel(animation: Animator) {
         }

         override fun onAnimationStart(animation: Animator) {
             LogTracer.print(TAG, "onAnimationStart")
             // Visibility is set only when the delayed animation actually starts, so until then
             // the recycler keeps whatever visibility the layout gave it.
             mRecycler.visibility = View.VISIBLE
         }

     })

     val animatorSet = AnimatorSet()
     // All four animators start together, each lasting 500 ms, and begin 1000 ms after start() is
     // called.
     animatorSet.play(iconObjectAnimator).with(promptObjectAnimator).with(objectAnimator).with(promptLottieAnimator)
     animatorSet.duration = 500
     animatorSet.startDelay = 1000
     animatorSet.start()

 }

 private lateinit var mRecycler: RecyclerView
 internal lateinit var mOptimizeSuccessIcon: TextView
 internal lateinit var mOptimizeSuccessPrompt: TextView
 internal lateinit var mData: ArrayList<OptimizeCard>
 internal lateinit var mDropData: ArrayList<OptimizeCard>
 internal lateinit var back: ImageView
 internal lateinit var optimizeSuccessAdapter: OptimizeSuccessRecycleAdapter
 internal lateinit var optimizeSuccessDropDownBottomRecycleAdapter: OptimizeSuccessDropDownBottomRecycleAdapter
 internal lateinit var lottieAnimationView: LottieAnimationView

}
