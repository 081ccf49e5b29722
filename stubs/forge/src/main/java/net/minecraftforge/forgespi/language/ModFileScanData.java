// Stand-in for Forge 1.15's ModFileScanData: the annotations on the classes of one mod file.
package net.minecraftforge.forgespi.language;

import java.util.LinkedHashSet;
import java.util.Set;

import org.objectweb.asm.Type;

public class ModFileScanData {
    private final Set<AnnotationData> annotations = new LinkedHashSet<>();

    public Set<AnnotationData> getAnnotations() {
        return annotations;
    }

    /**
     * Unlike Forge's, it keeps no target kind, member name or annotation values.
     */
    public static class AnnotationData {
        private final Type annotationType, classType;

        public AnnotationData(Type annotationType, Type classType) {
            this.annotationType = annotationType;
            this.classType = classType;
        }

        public Type getAnnotationType() {
            return annotationType;
        }

        public Type getClassType() {
            return classType;
        }
    }
}
