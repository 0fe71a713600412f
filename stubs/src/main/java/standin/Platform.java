/* Launcher of the stand-in platform: starts the environment and runs each named runner's main in this JVM. */
package standin;

import com.prudential.platform.stream.env.Env;

import java.lang.reflect.Method;
import java.util.Objects;

public final class Platform {
    private Platform() {
    }

    public static void main(String... runnerClassNames) throws Exception {
        Objects.requireNonNull(Env.instance);
        for (String name : runnerClassNames) {
            Method main = Class.forName(name).getMethod("main", String[].class);
            main.invoke(null, (Object) new String[0]);
        }
        System.out.println("stand-in platform listening on http://127.0.0.1:" + HttpListener.port()
                + " with " + String.join(", ", runnerClassNames));
    }
}
