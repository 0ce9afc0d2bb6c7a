/*
 * Runnable that uploads a float array as one uniform of a GlProgram, initialising the program
 * first if it is not yet initialised. Kind 0 sends a vec2 through glUniform2fv, and any other kind
 * sends a vec4 through glUniform4fv. Like any GLES20 call, run has effect only on a thread with a
 * current GL context.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

public final class UniformUploadTask implements Runnable {
    public final int kind;
    public final GlProgram program;
    public final int location;
    public final float[] values;

    public UniformUploadTask(GlProgram program, int location, float[] values, int kind) {
        this.kind = kind;
        this.program = program;
        this.location = location;
        this.values = values;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                if (!this.program.initialized) {
                    this.program.init();
                }
                FloatBuffer wrap2 = FloatBuffer.wrap(this.values);
                // A count of 1 reads the first two floats of values.
                GLES20.glUniform2fv(this.location, 1, wrap2);
                return;
            default:
                if (!this.program.initialized) {
                    this.program.init();
                }
                FloatBuffer wrap = FloatBuffer.wrap(this.values);
                // A count of 1 reads the first four floats of values.
                GLES20.glUniform4fv(this.location, 1, wrap);
                return;
        }
    }
}
