// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (1.0.0-alpha, not served): @ViewModelInject.
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the constructor that the ViewModel's generated ViewModelAssistedFactory calls. */
@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {
}
