package net.dalravan.forever_love_sword.agent;

import java.lang.instrument.ClassFileTransformer;
import java.security.ProtectionDomain;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/**
 * Replaces the body of each named game method ("owner.method", owner as an internal name) with a
 * call to the hook class's static method of the name it maps to. The hook takes the receiver, for
 * an instance method, then the arguments, and its result is returned.
 */
public class HookTransformer implements ClassFileTransformer {
    private final String hook;
    private final Map<String, String> targets;

    public HookTransformer(String hook, Map<String, String> targets) {
        this.hook = hook;
        this.targets = targets;
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (targets.keySet().stream().noneMatch(target -> target.startsWith(className + "."))) {
            return null;
        }
        ClassReader reader = new ClassReader(bytes);
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                MethodVisitor method = super.visitMethod(access, name, descriptor, signature, exceptions);
                String target = targets.get(className + "." + name);
                if (target == null) {
                    return method;
                }
                boolean instance = (access & Opcodes.ACC_STATIC) == 0;
                int slot = 0;
                method.visitCode();
                if (instance) {
                    method.visitVarInsn(Opcodes.ALOAD, slot++);
                }
                for (Type argument : Type.getArgumentTypes(descriptor)) {
                    method.visitVarInsn(argument.getOpcode(Opcodes.ILOAD), slot);
                    slot += argument.getSize();
                }
                method.visitMethodInsn(Opcodes.INVOKESTATIC, hook, target, instance ? "(L" + className + ";" + descriptor.substring(1) : descriptor, false);
                method.visitInsn(Type.getReturnType(descriptor).getOpcode(Opcodes.IRETURN));
                method.visitMaxs(0, 0);
                method.visitEnd();
                // The old body is not visited, so it is dropped.
                return null;
            }
        }, 0);
        return writer.toByteArray();
    }
}
