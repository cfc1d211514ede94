/*
 * Slides newly added RecyclerView items up into place from one screen height below, and runs no
 * animation for removals, moves or changes. animateAdd starts each slide at once and tracks its
 * holder in addAnimations. The end listener untracks the holder and reports completion, and
 * cancelling through endAnimation reaches that same listener.
 */
package sg.misarex.sgbustime.ui.customAnimation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.animation.DecelerateInterpolator
import sg.misarex.sgbustime.utils.ScreenUtil

class CustomItemAnimator : SimpleItemAnimator() {
    /**
     * Holders whose slide has started but not yet ended; isRunning reads only this list.
     */
    private val addAnimations = mutableListOf<RecyclerView.ViewHolder>()

    override fun runPendingAnimations() {

    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // Start item from below screen
        val height = ScreenUtil.getHeight(holder.itemView.context)
        holder.itemView.translationY = height.toFloat()
        addAnimations.add(holder)

        // With a screen height of 1920 px, the item starts 1920 px down and reaches 0 over 5
        // seconds, and the factor-3 deceleration covers most of that distance early.
        holder.itemView.animate().translationY(0f)
            .setInterpolator(DecelerateInterpolator(3f))
            .setDuration(5000L)
            .setListener(object : AnimatorListenerAdapter() {
                // Also runs when endAnimation cancels the slide: the item lands in place and
                // RecyclerView hears that the add is done.
                override fun onAnimationEnd(animation: Animator) {
                    // The view's animator is reused for later animations, so the listener is
                    // dropped to stop it firing for them.
                    holder.itemView.animate().setListener(null)
                    holder.itemView.translationY = 0f
                    addAnimations.remove(holder)
                    dispatchAddFinished(holder)
                    // Overall completion is sent only when the last tracked add ends.
                    if (addAnimations.isEmpty()) dispatchAnimationsFinished()
                }
            })
            .start()

        return false
    }

    override fun animateMove(
        holder: RecyclerView.ViewHolder,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        return false
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int
    ): Boolean {
        return false
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        item.itemView.animate().cancel()
    }

    override fun endAnimations() {
        // Iterates over a copy because each cancel's end callback removes its holder from
        // addAnimations.
        addAnimations.toList().forEach { endAnimation(it) }
    }

    override fun isRunning(): Boolean {
        return addAnimations.isNotEmpty()
    }
}
