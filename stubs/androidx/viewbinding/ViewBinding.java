// Stand-in for androidx.viewbinding (not served by Maven Central): the one member that the
// binding classes in com.evribex.wisetarot.databinding implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
