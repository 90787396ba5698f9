#!/bin/sh
# The start: serves the example data (or the data file given) with the stand-in server in stubs/,
# runs the app's refresh once under Robolectric, prints what it stored and stops the server.
python3 stubs/server.py "${1:-stubs/example.json}" &
server=$!
trap 'kill $server' EXIT
mvn -q -B test -Dtest=RefreshRun -Dsurefire.failIfNoSpecifiedTests=false
