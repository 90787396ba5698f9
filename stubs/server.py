#!/usr/bin/env python3
"""Stand-in for the app's server, which can't be had here; not the real one.

Answers GET /categoryAll?AppId=N with {"Status": 200, "Data": [the categories whose AppId is N]}
and GET /categoryAllDetail?OsType=N&AppId=N with the records of those categories, from the JSON
data file named on the command line ({"categories": [...], "records": [...]}), read on each
request. Any other request gets a Status other than 200. It listens on localhost at the port of
the base_url setting in src/main/res/values/strings.xml.

    python3 stubs/server.py stubs/example.json
"""
import json
import os
import re
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlsplit

SETTING = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "src", "main", "res", "values", "strings.xml")


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        app = parse_qs(url.query).get("AppId", [None])[0]
        with open(sys.argv[1]) as f:
            data = json.load(f)
        categories = [c for c in data["categories"] if str(c.get("AppId")) == app]
        if app is None or url.path not in ("/categoryAll", "/categoryAllDetail"):
            answer = {"Status": 404, "Data": []}
        elif url.path == "/categoryAll":
            answer = {"Status": 200, "Data": categories}
        else:
            ids = {str(c.get("CategoryId")) for c in categories}
            answer = {"Status": 200, "Data": [r for r in data["records"] if str(r.get("CategoryId")) in ids]}
        body = json.dumps(answer).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    with open(SETTING) as f:
        port = urlsplit(re.search(r'name="base_url">([^<]+)<', f.read()).group(1)).port
    HTTPServer(("localhost", port), Handler).serve_forever()
