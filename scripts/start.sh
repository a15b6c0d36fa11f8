#!/usr/bin/env bash
# Starts the stand-in servers and the app inside Robolectric, then reads commands from stdin
# (screen, tap, type, swipe, scroll, back, js, jsi, notify, shot, quit: see README).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test >&2 < /dev/null
exec java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Djava.library.path=target/native \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" stubs.AppHost
