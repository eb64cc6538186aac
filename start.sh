#!/bin/bash
# The start: builds, then runs the stand-in server (port 8080) and the app on Robolectric; commands on stdin.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false -Dqww.port="${QWW_PORT:-8080}" \
  -cp "target/test-classes:target/classes:$(cat target/cp.txt)" com.briroza.qww.AppRunner
