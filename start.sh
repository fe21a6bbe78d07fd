#!/usr/bin/env bash
# Starts the stub server (stubs/server) on localhost, then runs the app's launcher activity under
# Robolectric against it; prints the main screen's texts and writes target/main-screen.png.
set -euo pipefail
cd "$(dirname "$0")"
PORT=${PORT:-8080}
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" stubserver.StubServer "$PORT" &
SERVER=$!
trap 'kill $SERVER' EXIT
until (echo > /dev/tcp/127.0.0.1/$PORT) 2>/dev/null; do sleep 0.5; done
mvn -B surefire:test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
    -DstartArgs="-DyazdTakhfif.host=http://127.0.0.1:$PORT/webservice/"
