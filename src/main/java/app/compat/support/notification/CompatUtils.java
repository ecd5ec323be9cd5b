package app.compat.support.notification;

import android.app.Notification;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.util.List;

/** Notification helpers for the API levels that build actions and extras by hand. */
public class CompatUtils {
    public static Bundle getNotificationExtras(Notification notification) {
        return NotificationCompat.getExtras(notification);
    }

    /** Adds the action to the builder and returns the extras to keep for it. */
    public static Bundle writeActionAndGetExtras(Notification.Builder builder, NotificationCompat.Action action) {
        IconCompat icon = action.getIconCompat();
        builder.addAction(icon != null ? icon.getResId() : 0, action.getTitle(), action.getActionIntent());
        Bundle actionExtras = new Bundle(action.getExtras());
        actionExtras.putBoolean("android.support.allowGeneratedReplies", action.getAllowGeneratedReplies());
        return actionExtras;
    }

    /** The whole action as a bundle, as the car extension's invisible actions keep it. */
    public static Bundle getBundleForAction(NotificationCompat.Action action) {
        Bundle bundle = new Bundle();
        IconCompat icon = action.getIconCompat();
        bundle.putInt("icon", icon != null ? icon.getResId() : 0);
        bundle.putCharSequence("title", action.getTitle());
        bundle.putParcelable("actionIntent", action.getActionIntent());
        bundle.putBundle("extras", action.getExtras());
        bundle.putBoolean("allowGeneratedReplies", action.getAllowGeneratedReplies());
        bundle.putBoolean("showsUserInterface", action.getShowsUserInterface());
        bundle.putInt("semanticAction", action.getSemanticAction());
        return bundle;
    }

    /** Each action's extras by its index; null when there are none. */
    public static SparseArray<Bundle> buildActionExtrasMap(List<Bundle> actionExtras) {
        SparseArray<Bundle> map = null;
        for (int i = 0; i < actionExtras.size(); i++) {
            Bundle bundle = actionExtras.get(i);
            if (bundle != null) {
                if (map == null) {
                    map = new SparseArray<>();
                }
                map.put(i, bundle);
            }
        }
        return map;
    }
}
