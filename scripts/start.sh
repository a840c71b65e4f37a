#!/usr/bin/env bash
# Starts the stubs/ server on this machine, then the app under Robolectric from its manifest's launcher,
# and prints what the screen shows (StartTest).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java -cp "target/classes:$(cat target/classpath.txt)" stubserver.StubServer 8080 &
server=$!
trap "kill $server" EXIT
mvn -B surefire:test -Dtest=StartTest | grep -E '^== |Tests run:'
